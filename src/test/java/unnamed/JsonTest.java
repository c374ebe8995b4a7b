/*
 * Tests three JSON readers. JsonParser streams events to a ParseHandler and stops when the handler
 * says so. ScoreCardParser fills one MatchRecord per element of a matches list. JsonArray with
 * JsonTokener builds a tree of values and rejects malformed text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.StringReader;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

public class JsonTest {
    /** Records the events; stops parsing after the given number of them. */
    private static final class Recorder implements ParseHandler {
        final StringBuffer events = new StringBuffer();
        int left = 99;

        private void event(String text) {
            events.append(text).append(' ');
            left--;
        }

        public void onDocumentStart() { event("doc"); }
        public void onStart(String name) { event("{" + name); }
        public void onEnd(String name) { event(name + "}"); }
        public void onListStart(String name) { event("[" + name); }
        public void onListEnd(String name) { event(name + "]"); }
        public void onValue(String name, String value) { event(name + "=" + value); }
        public void onNumber(double value) { event("#" + value); }
        public boolean isParsing() { return left > 0; }
    }

    /**
     * Covers an escaped quote, an exponent number, true and null inside a nested object, and a
     * list holding an object, a string and an empty list.
     */
    private static final String DOCUMENT = "{\"a\":\"x\\\"y\", \"n\":-1.5e1, \"o\":{\"t\":true,\"z\":null}, \"l\":[{\"b\":\"y\"}, \"s\", []]}";

    @Test
    public void jsonParserReportsEventsInOrderAndStopsWhenTold() throws IOException {
        Recorder all = new Recorder();
        JsonParser.parse(new StringReader(DOCUMENT), all);
        // The root gets an empty name, so it shows as a bare { and }. Numbers arrive without a
        // name, so -1.5e1 appears as #-15.0. true and null come through onValue as text. Elements
        // of list l carry the name l.
        assertEquals("doc { a=x\"y #-15.0 {o t=true z=null o} [l {l b=y l} l=s [l l] l] } ", all.events.toString());

        Recorder some = new Recorder();
        some.left = 4;
        JsonParser.parse(new StringReader(DOCUMENT), some);
        // With left at 4, the four events doc, {, a= and #-15.0 use it up. Parsing then stops
        // before {o without throwing.
        assertEquals("doc { a=x\"y #-15.0 ", some.events.toString());

        // The cases are a missing colon, a misspelled literal, a missing comma, an unterminated
        // string and empty input; each must raise IOException.
        String[] bad = {"{\"a\" 1}", "{\"a\":tru}", "[1 2]", "{\"a\":\"open", ""};
        for (int i = 0; i < bad.length; i++) {
            try {
                JsonParser.parse(new StringReader(bad[i]), new Recorder());
                fail(bad[i]);
            } catch (IOException expected) {
            }
        }
    }

    @Test
    public void scoreCardParserRoutesValuesToTheirRecordsAndMaps() throws IOException {
        String match = "{\"mchDesc\":\"M%\",\"status\":\"\",\"team1\":{\"id\":\"1\",\"sName\":\"A%\"},\"team2\":{\"sName\":\"B%\"},"
            + "\"striker\":{\"fullName\":\"S%\"},\"nonStriker\":{\"fullName\":\"N%\"},\"bowler\":{\"fullName\":\"W%\",\"wickets\":\"2\"},"
            + "\"nsbowler\":{\"fullName\":\"O%\"},\"alerts\":{\"type\":\"none\"}}";
        Vector items = new Vector();
        // '%' becomes 1 or 2 so that each record's values show which match they came from.
        JsonParser.parse(new StringReader("{\"matches\":[" + match.replace('%', '1') + "," + match.replace('%', '2') + "]}"),
            new ScoreCardParser(items, null, -1));
        assertEquals(2, items.size());
        for (int i = 0; i < 2; i++) {
            MatchRecord record = (MatchRecord) items.elementAt(i);
            String n = String.valueOf(i + 1);
            // The empty status comes back as "-", and matchInfo holds only mchDesc and status.
            assertEquals("{status=-, mchDesc=M" + n + "}", sorted(record.matchInfo));
            assertEquals("{sName=A" + n + ", id=1}", sorted(record.team1));
            assertEquals("B" + n, record.team2.get("sName"));
            assertEquals("S" + n, record.striker.get("fullName"));
            assertEquals("N" + n, record.nonStriker.get("fullName"));
            assertEquals("{wickets=2, fullName=W" + n + "}", sorted(record.bowler));
            assertEquals("O" + n, record.nsBowler.get("fullName"));
        }
    }

    /**
     * The TreeMap sorts the keys and descendingMap reverses them, giving a fixed order whatever
     * the Hashtable's order; status comes before mchDesc because s > m.
     */
    private static String sorted(Hashtable values) {
        return new java.util.TreeMap(values).descendingMap().toString();
    }

    @Test
    public void jsonArrayReadsNullElementsNestingAndRejectsOtherText() throws JsonException {
        JsonArray array = new JsonArray(new JsonTokener(" [\"a\", , 2, [true, {\"k\":\"v\"}], ]"));
        // The empty slot between commas counts as a null element while the trailing comma adds
        // none, giving "a", null, 2 and the nested list.
        assertEquals(4, array.size());
        assertEquals("a", array.get(0));
        assertEquals(Double.valueOf(2), array.get(2));
        JsonArray nested = (JsonArray) array.get(3);
        assertEquals(Boolean.TRUE, nested.get(0));
        assertEquals("v", ((Hashtable) nested.get(1)).get("k"));
        assertEquals(0, new JsonArray(new JsonTokener("[ ]")).size());
        String[] failing = {"null element", "out of range", "[\"a\" \"b\"]", "{}"};
        for (int i = 0; i < failing.length; i++) {
            try {
                // Case 0 reads the null element and case 1 reads past the end; cases 2 and 3 parse
                // a list missing a comma and an object.
                Object value = i == 0 ? array.get(1) : i == 1 ? array.get(4) : new JsonArray(new JsonTokener(failing[i]));
                fail(failing[i] + " gave " + value);
            } catch (JsonException expected) {
                // Only the two lookup failures must have a message ending "not found."; the parse
                // failures must not.
                assertEquals(i < 2, expected.getMessage().endsWith("not found."));
            }
        }
        assertNull(new JsonTokener("null").nextValue());
    }
}
