/*
 * Command listener that ends the MIDlet through notifyDestroyed on any command; destroyApp is not
 * called here first.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/** The main screen's commands: end the MIDlet. */
final class BackAction implements CommandListener {
    private final CricketScoreCard card;

    BackAction(CricketScoreCard card) {
        this.card = card;
    }

    public void commandAction(Command c, Displayable d) {
        card.notifyDestroyed();
    }
}
