/*
 * Any command calls the card's refreshScore with -1, the index used for the whole match list.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/** "Live Score!": loads the match list. */
final class MenuAction implements CommandListener {
    private final CricketScoreCard card;

    MenuAction(CricketScoreCard card) {
        this.card = card;
    }

    public void commandAction(Command c, Displayable d) {
        card.refreshScore(-1);
    }
}
