/*
 * Starts a stub HTTP server on a free port that serves stubs/www, and points the JVM's HTTP proxy
 * at it. It copies everything printed to System.out into a buffer and launches a MIDlet in
 * MicroEmulator's headless mode. It then wraps the emulator in a dynamic proxy that records
 * platformRequest arguments instead of passing them on. Further helpers poll the display for a
 * screen by title, collect a screen's view texts, move focus with key presses and fire commands
 * through reflection. Both static collections keep growing across every start in the same JVM and
 * are never cleared.
 */
package unnamed;

import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;
import org.microemu.app.Headless;

/** Runs a MIDlet headless in this JVM with the stub server as its proxy, and drives it as a user. */
final class Emulator {
    /**
     * Holds the first argument of each intercepted platformRequest, in call order.
     */
    static final Vector platformRequests = new Vector();
    /**
     * Receives every byte printed to System.out after start; tests read it with toString.
     */
    static final ByteArrayOutputStream output = new ByteArrayOutputStream();

    static MIDlet start(String midlet) throws Exception {
        // Port 0 lets the server bind any free port; the real port is read back from its address.
        // The server object is not kept, so it runs until the JVM exits.
        proxy(StubServer.start(0, new File("stubs/www")).getAddress().getPort());
        System.setProperty("java.awt.headless", "true");
        // The original stream is kept so each byte still reaches the console as well as the
        // buffer.
        final PrintStream console = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            public void write(int b) {
                output.write(b);
                console.write(b);
            }
        }, true));
        Headless.main(new String[] {"--appclassloader", "system", midlet, "--propertiesjad", "src/main/resources/META-INF/MANIFEST.MF"});
        // The real emulator is captured before it is replaced, so the proxy can delegate to it.
        final MicroEmulator emulator = MIDletBridge.getMicroEmulator();
        // Every MicroEmulator method except platformRequest is forwarded unchanged to the captured
        // emulator.
        MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(Emulator.class.getClassLoader(), new Class[] {MicroEmulator.class}, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getName().equals("platformRequest")) {
                    platformRequests.addElement(args[0]);
                    // The request is only recorded and never opened; the boolean method gets a
                    // boxed false.
                    return Boolean.FALSE;
                }
                return method.invoke(emulator, args);
            }
        }));
        // The proxy is installed only after Headless.main returns, so platformRequest calls made
        // before this point are not recorded.
        return MIDletBridge.getCurrentMIDlet();
    }

    /**
     * These are the standard JVM proxy properties, so they affect every later HTTP connection in
     * the JVM.
     */
    static void proxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Waits for a screen with the title, other than the one given, to be shown. */
    static Displayable waitFor(MIDlet midlet, String title, Displayable other) throws InterruptedException {
        // Polls up to 100 times with a 100 ms sleep, roughly ten seconds in all.
        for (int i = 0; i < 100; i++) {
            Displayable current = Display.getDisplay(midlet).getCurrent();
            // The identity check against other lets a caller wait for a new screen that has the
            // same title as the one already shown.
            if (current != null && current != other && title.equals(current.getTitle())) {
                return current;
            }
            Thread.sleep(100);
        }
        fail("no screen " + title + ", shown: " + Display.getDisplay(midlet).getCurrent().getTitle());
        // fail always throws, so this return exists only because the method must return a value.
        return null;
    }

    /** The texts of the screen's views, top to bottom. */
    static Vector texts(AdCallback screen) {
        screen.root.layout(0, 0, screen.getWidth());
        return texts(screen.root, new Vector());
    }

    /**
     * Walks the tree depth first: a view's own text comes before its children's, children follow
     * their index order, and null texts are skipped. For example, A with children B (which holds
     * C) and D gives [A, B, C, D].
     */
    private static Vector texts(AdView view, Vector texts) {
        if (view.text != null) {
            texts.addElement(view.text);
        }
        for (int i = 0; view instanceof Container && i < ((Container) view).children.size(); i++) {
            texts((AdView) ((Container) view).children.elementAt(i), texts);
        }
        return texts;
    }

    /** Moves the focus to the view with the text, with UP and DOWN, and selects it with FIRE. */
    static void select(AdCallback screen, String text) {
        // Twenty UP presses bring the focus to the top, as long as it has no more than 20 steps to
        // climb.
        for (int i = 0; i < 20; i++) {
            screen.keyPressed(screen.getKeyCode(Canvas.UP));
        }
        // Stops at the first view from the top whose text matches, after at most 20 DOWN presses.
        for (int i = 0; i < 20 && !text.equals(screen.focused.text); i++) {
            screen.keyPressed(screen.getKeyCode(Canvas.DOWN));
        }
        if (!text.equals(screen.focused.text)) {
            fail("cannot focus " + text);
        }
        screen.keyPressed(screen.getKeyCode(Canvas.FIRE));
    }

    /** Presses the screen's command with the label. */
    static void command(Displayable screen, String label) throws Exception {
        // These are not public MIDP methods, which is why they are found as declared methods and
        // made accessible.
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        Method listener = Displayable.class.getDeclaredMethod("getCommandListener");
        commands.setAccessible(true);
        listener.setAccessible(true);
        Vector all = (Vector) commands.invoke(screen);
        // The first command whose label matches wins, and its listener is called directly on this
        // thread, as a user press would.
        for (int i = 0; i < all.size(); i++) {
            if (((Command) all.elementAt(i)).getLabel().equals(label)) {
                ((CommandListener) listener.invoke(screen)).commandAction((Command) all.elementAt(i), screen);
                return;
            }
        }
        fail("no command " + label + " on " + screen.getTitle());
    }
}
