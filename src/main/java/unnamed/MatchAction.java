package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/** A match of the list: shows the score card of the match the item's name indexes. */
final class MatchAction implements CommandListener {
    private final CricketScoreCard card;

    MatchAction(CricketScoreCard card) {
        this.card = card;
    }

    public void commandAction(Command c, Displayable d) {
        MenuItem item = (MenuItem) ((AdCallback) d).focused;
        card.detailsFunc(CricketScoreCard.setSelectedIndex(card, Integer.parseInt(item.getName())));
    }
}
