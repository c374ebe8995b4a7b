/*
 * A MIDlet that shows a progress gauge and, on a background thread, downloads a plain and a
 * gzip-compressed copy of the same document and prints how long reading each one takes. The
 * constructor puts the form on screen, startApp starts the worker, and run loads both URLs in turn
 * before filling the gauge and ending the MIDlet.
 */
package example;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.ContentConnection;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.midlet.MIDlet;

import unnamed.GzipInputStream;

/**
 * GzipInputStream test program.
 */
public class GZIPTest extends MIDlet implements Runnable {
    private String plainUrl = "http://www.svg-samples.example/demo/svg/roadmap.svg";
    private String compressedUrl = "http://www.svg-samples.example/demo/svg/roadmap.svgz";
    /**
     * Non-interactive gauge with range 0 to 10; run moves it to 2 before loading and to 10 when
     * done.
     */
    private Gauge progressGauge = new Gauge ("Progress", false, 10, 0);
    private Form progressForm = new Form ("Progress");

    public GZIPTest() {
        // UI
        progressForm.append (progressGauge);

        // init display
        Display display = Display.getDisplay (this);

        // set form as active screen
        display.setCurrent (progressForm);
    }

    public void startApp() {
        // The downloads run on their own thread, so this lifecycle callback returns without
        // waiting for them.
        new Thread (this).start();
    }

    public void run() {
        try {
            progressGauge.setLabel ("Get using ContentConnection");
            progressGauge.setValue (2);
            // Both loads share one try, so if the plain load throws, the compressed load is
            // skipped.
            loadUrl (plainUrl);
            loadUrl (compressedUrl);
        }
        catch (Exception ex) {
            System.out.println (ex);
            ex.printStackTrace();
        }
        // Reached whether or not loading failed, because every exception is caught above.
        progressGauge.setValue (10);
        notifyDestroyed();
    }

    public void pauseApp() {
    }

    public void destroyApp (boolean unconditional) {
    }

    private static void loadUrl (String url) throws IOException {
        ContentConnection con = null;
        InputStream in = null;

        try {
            con = (ContentConnection) Connector.open (url);
            in = con.openInputStream();
            byte[] buffer = new byte [512];
            // Decompression is chosen only by the URL suffix: a URL ending in "svgz" gets its
            // stream wrapped.
            if (url.endsWith ("svgz")) {
                in = new GzipInputStream (in);
            }
            // Timing starts after the connection is open, so it covers only reading and, for the
            // compressed URL, inflating.
            long startTime = System.currentTimeMillis();
            while (in.read (buffer) >= 0);
            long endTime = System.currentTimeMillis();
            System.out.println (url + " elapsed time: " + (endTime - startTime));
        }
        finally {
            // The null checks cover an open that failed partway; the stream is closed before its
            // connection.
            if (in != null) in.close();
            if (con != null) con.close();
        }
    }
}
