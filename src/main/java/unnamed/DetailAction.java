/*
 * Command listener that shows the detail screen when invoked from any other screen. When invoked
 * from the detail screen itself it builds a fresh More screen listing the match values and both
 * teams' values under headings, with itself as that screen's listener.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/** "More" on the score card: a screen that lists the match's values and both teams; Back returns. */
final class DetailAction implements CommandListener {
    private final Spacer[] spacers;
    private final Hashtable matchInfo;
    private final Hashtable team1;
    private final Hashtable team2;
    private final AdCallback detailScreen;

    DetailAction(CricketScoreCard card, Spacer[] spacers, Hashtable matchInfo, Hashtable team1, Hashtable team2, AdCallback detailScreen) {
        this.spacers = spacers;
        this.matchInfo = matchInfo;
        this.team1 = team1;
        this.team2 = team2;
        this.detailScreen = detailScreen;
    }

    public void commandAction(Command c, Displayable d) {
        if (d != detailScreen) {
            detailScreen.show();
            return;
        }
        // A new screen is built each time, so values changed since the last visit show up.
        AdCallback more = new AdCallback("More");
        more.setSpacer(spacers[0]);
        list(more, "Match", matchInfo);
        list(more, "Team 1", team1);
        list(more, "Team 2", team2);
        more.addCommand(new TextCommand("Back"));
        // Back on the More screen arrives with d being that screen, not detailScreen, so the first
        // branch shows the detail screen again.
        more.setCommandListener(this);
        more.show();
    }

    private static void list(AdCallback screen, String title, Hashtable values) {
        screen.add(new TextItem(title));
        // Hashtable enumeration order is unspecified, so the entries appear in no fixed order.
        for (Enumeration keys = values.keys(); keys.hasMoreElements();) {
            Object key = keys.nextElement();
            screen.add(new TextItem("  " + key + " : " + values.get(key)));
        }
    }
}
