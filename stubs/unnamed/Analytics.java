// Stand-in for the analytics service: it prints the tracked events when sent, and forgets them.
package unnamed;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

public class Analytics {
    private static Analytics instance;
    private final String key;
    private final Vector events = new Vector();

    private Analytics(String key) {
        this.key = key;
    }

    public static synchronized Analytics getInstance(MIDlet midlet, String key) {
        if (instance == null) {
            instance = new Analytics(key);
        }
        return instance;
    }

    public void track(AnalyticsEvent event) {
        events.addElement(event);
    }

    public void send(boolean now) {
        for (int i = 0; i < events.size(); i++) {
            System.out.println("Analytics " + key + ": " + events.elementAt(i));
        }
        events.removeAllElements();
    }
}
