/*
 * Single worker that runs queued HttpRequests one at a time in the order they were enqueued.
 * getInstance creates the queue and starts its thread on first use; enqueue wakes the thread,
 * which takes the head request under the lock and executes it outside the lock, so more requests
 * can be added meanwhile.
 */
package unnamed;

import java.util.Vector;

/** Runs the enqueued requests one at a time on one worker thread; failures go to the listener. */
final class HttpQueue implements Runnable {
    private static HttpQueue instance;
    private final Vector requests = new Vector();
    private LoadingCallback listener;

    static synchronized HttpQueue getInstance() {
        if (instance == null) {
            instance = new HttpQueue();
            new Thread(instance).start();
        }
        return instance;
    }

    synchronized void reset() {
        requests.removeAllElements();
    }

    synchronized void setListener(LoadingCallback listener) {
        this.listener = listener;
    }

    synchronized void enqueue(HttpRequest request) {
        requests.addElement(request);
        notify();
    }

    public void run() {
        while (true) {
            HttpRequest request;
            LoadingCallback failures;
            synchronized (this) {
                // The loop re-checks after each wake, since the queue can be empty again, for
                // example after reset.
                while (requests.isEmpty()) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                request = (HttpRequest) requests.firstElement();
                requests.removeElementAt(0);
                // The listener is read under the lock and must be set before any request fails; a
                // null one makes onFailure throw below, which ends the worker thread.
                failures = listener;
            }
            try {
                request.execute();
            } catch (Exception e) {
                e.printStackTrace();
                failures.onFailure(e.toString());
            }
        }
    }
}
