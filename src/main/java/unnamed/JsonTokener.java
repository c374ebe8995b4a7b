/*
 * Walks a JSON text with one cursor, index, that every method shares: next reads and advances,
 * back undoes one step, and nextClean skips white space. nextValue chooses by the first non-blank
 * character: it reads a quoted string itself, fills a Hashtable by calling itself for each key and
 * value, hands an array to JsonArray, and reads anything else as a bare word.
 */
package unnamed;

import java.util.Hashtable;

/** Reads the characters and values of a JSON text. */
public class JsonTokener {
    private final String text;
    private int index;

    public JsonTokener(String text) {
        this.text = text;
    }

    /** The next character, or 0 at the end. */
    public char next() {
        char c = index < text.length() ? text.charAt(index) : 0;
        // The cursor advances even past the end, so a back() after reading the 0 marker restores
        // it.
        index++;
        return c;
    }

    /** Steps back one character. */
    public void back() {
        if (index > 0) {
            index--;
        }
    }

    /** The next character that is not white space, or 0 at the end. */
    public char nextClean() {
        char c = next();
        while (c != 0 && c <= ' ') {
            c = next();
        }
        return c;
    }

    /** A string, number, true, false, null, array (JsonArray) or object (Hashtable). */
    public Object nextValue() throws JsonException {
        char c = nextClean();
        if (c == '"') {
            StringBuffer value = new StringBuffer();
            for (c = next(); c != '"'; c = next()) {
                if (c == 0) {
                    throw syntaxError("Unterminated string");
                }
                if (c == '\\') {
                    c = next();
                    if (c == 'u') {
                        // Reads the four hex digits after the 'u' and moves index past them, e.g.
                        // 0041 gives 'A'.
                        c = (char) Integer.parseInt(text.substring(index, index += 4), 16);
                    } else if ("bfnrt".indexOf(c) >= 0) {
                        // Same position in both strings: 'n' is at 2, giving a newline; other
                        // escaped characters, such as a quote or slash, are kept as they are.
                        c = "\b\f\n\r\t".charAt("bfnrt".indexOf(c));
                    }
                }
                value.append(c);
            }
            return value.toString();
        }
        if (c == '[') {
            back();
            return new JsonArray(this);
        }
        if (c == '{') {
            Hashtable object = new Hashtable();
            if (nextClean() == '}') {
                return object;
            }
            back();
            while (true) {
                Object key = nextValue();
                if (nextClean() != ':') {
                    throw syntaxError("Expected a ':' after a key");
                }
                Object value = nextValue();
                // A JSON null leaves the key out, since a Hashtable cannot hold null.
                if (value != null) {
                    object.put(key, value);
                }
                c = nextClean();
                if (c == '}') {
                    return object;
                }
                if (c != ',') {
                    throw syntaxError("Expected a ',' or '}'");
                }
            }
        }
        StringBuffer word = new StringBuffer();
        while (c > ' ' && ",:]}/\\\"[{;=#".indexOf(c) < 0) {
            word.append(c);
            c = next();
        }
        // Leaves the delimiter that ended the word for the caller to read.
        back();
        String s = word.toString();
        if (s.equals("true") || s.equals("false")) {
            return s.equals("true") ? Boolean.TRUE : Boolean.FALSE;
        }
        if (s.equals("null")) {
            return null;
        }
        try {
            // Every number becomes a Double, so "42" gives 42.0; an empty word also reaches here
            // and fails.
            return Double.valueOf(s);
        } catch (NumberFormatException e) {
            throw syntaxError("Unexpected value '" + s + "'");
        }
    }

    public JsonException syntaxError(String message) {
        return new JsonException(message + " at character " + index);
    }
}
