/*
 * Command listener that answers any command by asking the score card to build and show its about
 * form.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/** "About": shows the about form. */
final class AboutAction implements CommandListener {
    private final CricketScoreCard card;

    AboutAction(CricketScoreCard card) {
        this.card = card;
    }

    public void commandAction(Command c, Displayable d) {
        card.initAbout();
    }
}
