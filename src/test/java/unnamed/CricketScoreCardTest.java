/*
 * Drives the one MIDlet through the Emulator helper: each test starts from the main screen,
 * selects items or issues commands, waits for a screen by title and compares the texts it shows.
 * It covers the menu and first-start tracking, About and Help, the match list, score cards with
 * refresh and cancel, failing loads and the more-apps screen. All tests share the MIDlet, so
 * Preferences, the tracker and any proxy change carry from one test to the next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Arrays;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.StringItem;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class CricketScoreCardTest {
    private static final String MAIN = "Cricket Score Card";
    private static CricketScoreCard card;

    @BeforeClass
    public static void startMidlet() throws Exception {
        card = (CricketScoreCard) Emulator.start("unnamed.CricketScoreCard");
        Emulator.waitFor(card, MAIN, null);
    }

    @Before
    public void showMainScreen() throws Exception {
        // Each test starts here, whatever screen the previous one left.
        card.mainScreen.show();
        Emulator.waitFor(card, MAIN, null);
    }

    @Test
    public void startShowsTheMenuAndTheFooterAdAndTracksTheFirstStart() {
        // The four menu entries come first and the ad comes last.
        assertEquals("[Live Score!, About, Help, More, Ad: YOUR_LIST_ZONE_ID]", Emulator.texts(card.mainScreen).toString());
        assertTrue(Preferences.getInstance().contains("first_time"));
        assertTrue(Emulator.output.toString().indexOf("New User / Opening App / Cricket Score Card") >= 0);
        // A second call finds first_time stored and logs the old-user line.
        card.performAnalytics(card);
        assertTrue(Emulator.output.toString().indexOf("Old User / Opening App / Cricket Score Card") >= 0);
    }

    @Test
    public void aboutAndHelpOpenFromTheMenuAndBackReturns() throws Exception {
        Emulator.select(card.mainScreen, "About");
        Form about = (Form) Emulator.waitFor(card, "About", null);
        assertTrue(((StringItem) about.get(0)).getText().indexOf("Version : 2.0") > 0);
        Emulator.command(about, "Back");
        Emulator.waitFor(card, MAIN, null);

        Emulator.select(card.mainScreen, "Help");
        Form help = (Form) Emulator.waitFor(card, "Help", null);
        assertTrue(((StringItem) help.get(1)).getText().indexOf("latest scores") > 0);
        Item like = help.get(0);
        // The getter is not public, so reflection fetches the like item's listener to fire its
        // command directly.
        Method listener = Item.class.getDeclaredMethod("getItemCommandListener");
        listener.setAccessible(true);
        ((ItemCommandListener) listener.invoke(like)).commandAction(null, like);
        assertEquals(LikeListener.PAGE, Emulator.platformRequests.lastElement());
        Emulator.command(help, "Back");
        Emulator.waitFor(card, MAIN, null);
    }

    @Test
    public void liveScoreListsTheMatchesOfTheFeed() throws Exception {
        Emulator.select(card.mainScreen, "Live Score!");
        AdCallback list = (AdCallback) Emulator.waitFor(card, "Select Match", null);
        // Each match name holds a comma, so the list shows two matches and then the ad.
        assertEquals("[IND vs AUS, 2nd ODI, ENG vs NZ, 1st Test, Ad: YOUR_LIST_ZONE_ID]", Emulator.texts(list).toString());
        Emulator.command(list, "Back");
        Emulator.waitFor(card, MAIN, null);
    }

    @Test
    public void scoreCardShowsTheMatchWhicheverSideBatsAndRefreshes() throws Exception {
        AdCallback score = showScore("IND vs AUS, 2nd ODI");
        assertEquals("[IND, 243/4, IND, Vs, AUS, AUS, 300/7,      * India need 58 runs in 58 balls *      * Match : inprogress * , "
            + "Overs :40.2, Overs :50, CRR :6.02, RRR :6.00, Current Partnership :61(48), Overs Left :9.4, Previous Over :, "
            + "1 4 . W 2 6, Last Wicket, R Sharma 88(91), Batting Figures, Bowling Figures, More]", Emulator.texts(score).toString());
        // Counting from the last child, the bowling table is 2nd and the batting table 4th.
        assertEquals("[[P Cummins, 8.2, 1, 41, 2], [A Zampa, 9, 0, 52, 1]]", table(score, 2));

        score = showScore("ENG vs NZ, 1st Test");
        // With no target, the required rate and overs left show "-".
        assertEquals("[ENG, 325, ENG, Vs, NZ, NZ, 182/3,      * Day 2: Stumps *      * Match : stumps * , Overs :98.3, Overs :61, "
            + "CRR :2.98, RRR :-, Current Partnership :94(170), Overs Left :-, Previous Over :, . . 1 . . 4, Last Wicket, "
            + "D Conway 45(102), Batting Figures, Bowling Figures, More]", Emulator.texts(score).toString());
        assertEquals("[[K Williamson*, 77, 161, 9, 0], [D Mitchell, 40, 88, 4, 1]]", table(score, 4));

        Emulator.command(score, "Refresh");
        AdCallback refreshed = (AdCallback) Emulator.waitFor(card, "Score", score);
        // The time of the rebuilt card, used to time the wait below.
        long built = System.currentTimeMillis();
        // An unchanged feed must give the same texts after a refresh.
        assertEquals(Emulator.texts(score).toString(), Emulator.texts(refreshed).toString());

        Emulator.select(refreshed, "More");
        AdCallback more = (AdCallback) Emulator.waitFor(card, "More", null);
        String values = Emulator.texts(more).toString();
        assertTrue(values, values.indexOf("  mchDesc : ENG vs NZ, 1st Test") > 0 && values.indexOf("Team 2,   fName : New Zealand") > 0);
        Emulator.command(more, "Back");
        // Back from More returns to the same refreshed card object.
        assertEquals(refreshed, Emulator.waitFor(card, "Score", null));
        Emulator.command(refreshed, "Back");
        Displayable list = Emulator.waitFor(card, "Select Match", null);
        // Waits until 21 seconds after the refresh; the list must still be showing, so leaving the
        // card cancelled its pending reload.
        Thread.sleep(21000 - (System.currentTimeMillis() - built));
        assertEquals(list, DisplayHelper.getInstance().display.getCurrent());
    }

    @Test
    public void failedLoadsShowTheirErrorWithBackToTheMenu() throws Exception {
        // The stub serves this folder, which is empty at first, so the first request gets a 404.
        File folder = Files.createTempDirectory("feed").toFile();
        new File(folder, "j2me/2.0").mkdirs();
        HttpServer server = StubServer.start(0, folder);
        // Kept so the finally block can restore the proxy for the other tests.
        String stubPort = System.getProperty("http.proxyPort");
        String[] errors = {"HTTP 404", "Expected ',' or '}'", "ConnectException"};
        try {
            for (int i = 0; i < errors.length; i++) {
                if (i == 1) {
                    FileOutputStream out = new FileOutputStream(new File(folder, "j2me/2.0/livematches.json"));
                    // The missing comma between members makes the parse fail.
                    out.write("{\"matches\":[{\"mchDesc\":\"A\" \"status\":\"B\"}]}".getBytes());
                    out.close();
                }
                // Port 1 has no listener, giving the ConnectException case.
                Emulator.proxy(i < 2 ? server.getAddress().getPort() : 1);
                Emulator.select(card.mainScreen, "Live Score!");
                AdCallback loading = (AdCallback) Emulator.waitFor(card, "Loading..", null);
                // Polls up to 50 times at 100 ms, about 5 seconds, for the error text.
                for (int wait = 0; wait < 50 && Emulator.texts(loading).toString().indexOf(errors[i]) < 0; wait++) {
                    Thread.sleep(100);
                }
                assertTrue(Emulator.texts(loading).toString(), Emulator.texts(loading).toString().indexOf(errors[i]) >= 0);
                Emulator.command(loading, "Back");
                Emulator.waitFor(card, MAIN, null);
            }
        } finally {
            server.stop(0);
            Emulator.proxy(Integer.parseInt(stubPort));
        }
    }

    @Test
    public void moreShowsTheAppsWithTheirIconsAndOpensTheChosenOne() throws Exception {
        Emulator.select(card.mainScreen, "More");
        Tracker tracker = (Tracker) Emulator.waitFor(card, "More Apps", null);
        // Waits for both the list and the icon downloads, since the icons load after the list.
        for (int wait = 0; wait < 50 && !(tracker.appsLoaded && downloaded(tracker.appViews)); wait++) {
            Thread.sleep(100);
        }
        assertEquals("[Football Scores, Tennis Live]", Emulator.texts(tracker).toString());
        assertTrue(downloaded(tracker.appViews));
        // Icons are scaled to the tracker's icon size.
        assertEquals(tracker.iconWidth, tracker.appViews[1].icon.getWidth());
        Emulator.select(tracker, "Tennis Live");
        assertEquals("http://mapps.cricbuzz.com/j2me/apps/tennis.jad", Emulator.platformRequests.lastElement());
        Emulator.command(tracker, "Back");
        Emulator.waitFor(card, MAIN, null);
    }

    private AdCallback showScore(String match) throws Exception {
        card.mainScreen.show();
        Emulator.select((AdCallback) Emulator.waitFor(card, MAIN, null), "Live Score!");
        Emulator.select((AdCallback) Emulator.waitFor(card, "Select Match", null), match);
        return (AdCallback) Emulator.waitFor(card, "Score", null);
    }

    /** Both icons are the stub's, green and orange, not the blank placeholder. */
    private static boolean downloaded(AdView[] views) {
        // Reads the top-left pixel of icon i into pixels[i]; null views leave both at 0, which
        // fails the check.
        int[] pixels = new int[2];
        for (int i = 0; views != null && i < 2; i++) {
            views[i].icon.image.getRGB(pixels, i, 1, 0, 0, 1, 1);
        }
        return pixels[0] == 0xff009900 && pixels[1] == 0xffcc6600;
    }

    private static String table(AdCallback screen, int fromEnd) {
        // fromEnd 1 is the root's last child.
        return Arrays.deepToString(((TableItem) screen.root.children.elementAt(screen.root.children.size() - fromEnd)).model.rows);
    }
}
