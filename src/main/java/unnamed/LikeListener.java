/*
 * Asks the MIDlet to open PAGE through platformRequest when the item's command fires.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;

/** "Like us in Facebook": asks the platform to open the app's Facebook page. */
final class LikeListener implements ItemCommandListener {
    static final String PAGE = "http://www.facebook.com/CricketScoreCard";
    private final CricketScoreCard card;

    LikeListener(CricketScoreCard card) {
        this.card = card;
    }

    public void commandAction(Command c, Item item) {
        try {
            // A platform that cannot handle the address only prints the exception, and the user
            // stays on the same screen.
            card.platformRequest(PAGE);
        } catch (ConnectionNotFoundException e) {
            e.printStackTrace();
        }
    }
}
