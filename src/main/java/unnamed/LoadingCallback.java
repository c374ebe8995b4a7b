/*
 * Turns a loading screen into an error screen and sends any command on it back to the main screen.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/** Shows a failed load's error on the loading screen, with Back to the main screen. */
final class LoadingCallback implements CommandListener {
    private final CricketScoreCard card;
    private final LoadingScreen loadingScreen;

    LoadingCallback(CricketScoreCard card, LoadingScreen loadingScreen) {
        this.card = card;
        this.loadingScreen = loadingScreen;
    }

    /**
     * The Back command and this listener are set before show, so the message is never shown
     * without a way out.
     */
    void onFailure(String message) {
        loadingScreen.place("Center", new TextItem(message));
        loadingScreen.addCommand(new TextCommand("Back"));
        loadingScreen.setCommandListener(this);
        loadingScreen.show();
        loadingScreen.repaint();
    }

    public void commandAction(Command c, Displayable d) {
        card.mainScreen.show();
    }
}
