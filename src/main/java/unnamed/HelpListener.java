package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/** Back on the help form: the main screen. */
final class HelpListener implements CommandListener {
    private final CricketScoreCard card;

    HelpListener(CricketScoreCard card) {
        this.card = card;
    }

    public void commandAction(Command c, Displayable d) {
        card.mainScreen.show();
    }
}
