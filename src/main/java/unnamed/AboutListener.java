/*
 * Command listener that returns to the score card's main screen on any command; HelpListener
 * reuses it unchanged for the help form.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/** Back on the about form: the main screen. */
class AboutListener implements CommandListener {
    private final CricketScoreCard card;

    AboutListener(CricketScoreCard card) {
        this.card = card;
    }

    public void commandAction(Command c, Displayable d) {
        card.mainScreen.show();
    }
}
