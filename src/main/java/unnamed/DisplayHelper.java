/*
 * Process-wide holder of the MIDlet's Display, created by initialize and reached through
 * getInstance, which returns null until initialize has run. Screens are shown through showScreen,
 * and an off-screen Canvas is kept only to ask the device about pointer support.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/** Shows the screens of a MIDlet and tells what input the device has. */
public final class DisplayHelper {
    private static DisplayHelper instance;
    final Display display;
    /**
     * Never shown; Canvas is abstract, so an empty paint is needed to create one just for the
     * pointer queries.
     */
    private final Canvas probe = new Canvas() {
        protected void paint(Graphics g) {
        }
    };
    private boolean touchMode;
    private AdListener adRequestListener;
    private boolean nativeAdBannerEnabled = true;

    private DisplayHelper(MIDlet midlet) {
        display = Display.getDisplay(midlet);
    }

    public static void initialize(MIDlet midlet) {
        instance = new DisplayHelper(midlet);
    }

    public static DisplayHelper getInstance() {
        return instance;
    }

    public void showScreen(Displayable screen) {
        display.setCurrent(screen);
    }

    public boolean hasTouch() {
        // Touch counts only when the device reports both pointer presses and pointer drags.
        return probe.hasPointerEvents() && probe.hasPointerMotionEvents();
    }

    public boolean hasPointer() {
        return probe.hasPointerEvents();
    }

    /** A keyboard-type property that names a keypad, on a device with pointer events. */
    public boolean hasTouchKeys() {
        String keyboard = System.getProperty("com.nokia.keyboard.type");
        // A missing property, or one equal to "none" in any letter case, gives false.
        return keyboard != null && !keyboard.toLowerCase().equals("none") && hasPointer();
    }

    public void setTouchMode(boolean touchMode) {
        this.touchMode = touchMode;
    }

    public void setAdRequestListener(AdListener listener) {
        this.adRequestListener = listener;
    }

    public void setNativeAdBannerEnabled(boolean enabled) {
        this.nativeAdBannerEnabled = enabled;
    }
}
