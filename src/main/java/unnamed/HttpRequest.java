/*
 * Base for a single HTTP GET: subclasses supply readResponse, callers set the url, headers,
 * optional timeout and optional screen, then call execute on a thread of their own. execute shows
 * the screen, opens the connection, sends the headers, checks for status 200, unwraps a gzip body
 * and hands the stream to readResponse. A timer task closes the connection once the timeout
 * passes, which makes a blocked read fail.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/** A GET of a url with headers; the body goes to readResponse. */
abstract class HttpRequest {
    /**
     * One shared Timer thread runs the watchdogs of every request.
     */
    private static final Timer timer = new Timer();
    private String url;
    private final Hashtable headers = new Hashtable();
    private int timeout;
    private AdCallback screen;

    void setUrl(String url) {
        this.url = url;
    }

    void setHeader(String name, String value) {
        headers.put(name, value);
    }

    void setContentType(String type) {
        setHeader("Content-Type", type);
    }

    void setCacheable(boolean cacheable) {
        if (!cacheable) {
            setHeader("Pragma", "no-cache");
        }
    }

    /** Seconds after which the connection is closed. */
    void setTimeout(int seconds) {
        this.timeout = seconds;
    }

    /** The screen shown while the request runs. */
    void setScreen(AdCallback screen) {
        this.screen = screen;
    }

    abstract void readResponse(InputStream in) throws IOException;

    /** Throws when the connection fails, the status is not 200 or readResponse fails. */
    final void execute() throws IOException {
        if (screen != null) {
            screen.show();
        }
        final HttpConnection connection = (HttpConnection) Connector.open(url);
        TimerTask watchdog = new TimerTask() {
            public void run() {
                try {
                    connection.close();
                } catch (IOException e) {
                }
            }
        };
        if (timeout > 0) {
            // A timeout of 0 or less schedules no watchdog; 15 seconds gives a delay of 15000 ms.
            timer.schedule(watchdog, timeout * 1000L);
        }
        try {
            for (Enumeration names = headers.keys(); names.hasMoreElements();) {
                String name = (String) names.nextElement();
                connection.setRequestProperty(name, (String) headers.get(name));
            }
            // Any status other than 200, redirects included, ends in an IOException carrying the
            // code and message.
            if (connection.getResponseCode() != HttpConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage());
            }
            // The body is decompressed only when the Content-Encoding header is exactly "gzip";
            // any other encoding reaches readResponse as sent.
            InputStream in = connection.openInputStream();
            // the request may accept gzip
            if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                in = new GzipInputStream(in);
            }
            try {
                readResponse(in);
            } finally {
                in.close();
            }
        } finally {
            // The watchdog is cancelled and the connection closed on every path, error or not.
            watchdog.cancel();
            connection.close();
        }
    }
}
