package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/** The score card's commands: Refresh reloads the match, any other cancels the pending refresh and goes back to the list. */
final class RefreshAction implements CommandListener {
    private final CricketScoreCard card;
    private final Command refresh;
    private final int index;

    RefreshAction(CricketScoreCard card, Command refresh, int index) {
        this.card = card;
        this.refresh = refresh;
        this.index = index;
    }

    public void commandAction(Command c, Displayable d) {
        if (c == refresh) {
            card.refreshScore(index);
        } else {
            card.scoreTask.cancel();
            card.matchScreen.show();
        }
    }
}
