/*
 * Forwards any command on its displayable to the card's initHelp, whichever command fired.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/** "Help": shows the help form. */
final class ListAction implements CommandListener {
    private final CricketScoreCard card;

    ListAction(CricketScoreCard card) {
        this.card = card;
    }

    public void commandAction(Command c, Displayable d) {
        card.initHelp();
    }
}
