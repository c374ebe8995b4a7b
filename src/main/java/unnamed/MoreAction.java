package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/** "More": shows the more-apps screen, loading it again until it has loaded once. */
final class MoreAction implements CommandListener {
    private final CricketScoreCard card;

    MoreAction(CricketScoreCard card) {
        this.card = card;
    }

    public void commandAction(Command c, Displayable d) {
        if (card.tracker == null || !card.tracker.appsLoaded) {
            card.tracker = new Tracker(card);
        }
        card.tracker.show();
    }
}
