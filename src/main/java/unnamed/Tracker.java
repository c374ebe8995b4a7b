/*
 * Builds the more-apps screen and, as the constructor's last step, starts a thread that fetches
 * APPS_URL. The anonymous HttpRequest hands the response to MoreAppsParser with appEntries and
 * this screen, so the parser shares those fields; a failed request instead adds the exception's
 * text and repaints. MoreAction reads appsLoaded to decide whether to build a new screen.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * The more-apps screen: loads the app list in the background and, through MoreAppsParser, shows
 * one view per app; a list that cannot be loaded shows its error. Back returns to the main screen.
 */
final class Tracker extends AdCallback implements CommandListener, Runnable {
    static final String APPS_URL = "http://mapps.cricbuzz.com/j2me/2.0/moreapps.json";
    final CricketScoreCard card;
    final Vector appEntries = new Vector();
    int iconWidth;
    int iconHeight;
    int appCount;
    AdView[] appViews;
    final Container appList = new Container(new Layout(2));
    boolean appsLoaded;

    Tracker(CricketScoreCard card) {
        super("More Apps");
        this.card = card;
        // Icons are square, a sixth of the shorter side: a 240 by 320 screen gives 40.
        iconWidth = iconHeight = Math.min(getWidth(), getHeight()) / 6;
        appList.setEnabled(false);
        add(appList);
        addCommand(new TextCommand("Back"));
        setCommandListener(this);
        // Started last, so run works on a finished screen.
        new Thread(this).start();
    }

    void addView(AdView view) {
        appList.add(view);
    }

    void refreshScreen() {
        repaint();
    }

    public void run() {
        HttpRequest request = new HttpRequest() {
            void readResponse(InputStream in) throws IOException {
                JsonParser.parse(new InputStreamReader(in), new MoreAppsParser(appEntries, Tracker.this));
            }
        };
        request.setUrl(APPS_URL);
        try {
            request.execute();
        } catch (Exception e) {
            e.printStackTrace();
            add(new TextItem(e.toString()));
            refreshScreen();
        }
    }

    /**
     * Any command, Back being the only one added, returns to the main screen.
     */
    public void commandAction(Command c, Displayable d) {
        card.mainScreen.show();
    }
}
