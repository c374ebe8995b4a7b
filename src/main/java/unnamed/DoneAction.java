package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/** The match list's commands: Refresh reloads the list, any other goes back to the main screen. */
final class DoneAction implements CommandListener {
    private final CricketScoreCard card;
    private final Command refresh;

    DoneAction(CricketScoreCard card, Command refresh) {
        this.card = card;
        this.refresh = refresh;
    }

    public void commandAction(Command c, Displayable d) {
        if (c == refresh) {
            card.refreshScore(-1);
        } else {
            card.mainScreen.show();
        }
    }
}
