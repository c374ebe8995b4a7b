/*
 * Command listener for one more-apps entry that asks the MIDlet, reached through the tracker's
 * card, to hand the entry's url to the platform.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/** An app of the more-apps screen: asks the platform to open its url. */
final class AppSelectAction implements CommandListener {
    private final Tracker tracker;
    private final AppEntry entry;

    AppSelectAction(Tracker tracker, AppEntry entry) {
        this.tracker = tracker;
        this.entry = entry;
    }

    public void commandAction(Command c, Displayable d) {
        try {
            tracker.card.platformRequest(entry.getUrl());
        } catch (ConnectionNotFoundException e) {
            e.printStackTrace();
        }
    }
}
