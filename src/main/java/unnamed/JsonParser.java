package unnamed;

import java.io.IOException;
import java.io.Reader;

/**
 * Reads a JSON text from a Reader and reports it to a ParseHandler as it goes: objects as
 * onStart/onEnd with their name (the root's is "", a list's elements take the list's name), lists
 * as onListStart/onListEnd, strings, true, false and null as onValue, numbers as onNumber. It stops
 * as soon as the handler's isParsing() is false; bad JSON ends in an IOException.
 */
public final class JsonParser {
    private Reader reader;
    private ParseHandler handler;
    private int pushedBack = -2;

    public static void parse(Reader reader, ParseHandler handler) throws IOException {
        JsonParser parser = new JsonParser();
        parser.reader = reader;
        parser.handler = handler;
        handler.onDocumentStart();
        parser.value("", parser.nextClean());
    }

    private int next() throws IOException {
        int c = pushedBack == -2 ? reader.read() : pushedBack;
        pushedBack = -2;
        return c;
    }

    private int nextClean() throws IOException {
        int c = next();
        while (c >= 0 && c <= ' ') {
            c = next();
        }
        return c;
    }

    /** Reads the value that starts with c, named name; false once the handler stops parsing. */
    private boolean value(String name, int c) throws IOException {
        if (!handler.isParsing()) {
            return false;
        }
        if (c == '{') {
            handler.onStart(name);
            c = nextClean();
            while (c != '}') {
                if (c != '"') {
                    throw new IOException("Expected a key in " + name);
                }
                String key = string();
                if (nextClean() != ':') {
                    throw new IOException("Expected ':' after " + key);
                }
                if (!value(key, nextClean())) {
                    return false;
                }
                c = separator('}');
            }
            handler.onEnd(name);
        } else if (c == '[') {
            handler.onListStart(name);
            c = nextClean();
            while (c != ']') {
                if (!value(name, c)) {
                    return false;
                }
                c = separator(']');
            }
            handler.onListEnd(name);
        } else if (c == '"') {
            handler.onValue(name, string());
        } else {
            StringBuffer word = new StringBuffer();
            while (c > ' ' && ",]}".indexOf(c) < 0) {
                word.append((char) c);
                c = next();
            }
            pushedBack = c;
            String s = word.toString();
            if (s.equals("true") || s.equals("false") || s.equals("null")) {
                handler.onValue(name, s.equals("null") ? null : s);
            } else {
                try {
                    handler.onNumber(Double.parseDouble(s));
                } catch (NumberFormatException e) {
                    throw new IOException("Bad value '" + s + "' for " + name);
                }
            }
        }
        return handler.isParsing();
    }

    /** After a member: the next one's first character, or end when the container closes. */
    private int separator(int end) throws IOException {
        int c = nextClean();
        if (c == ',') {
            return nextClean();
        }
        if (c != end) {
            throw new IOException("Expected ',' or '" + (char) end + "'");
        }
        return c;
    }

    private String string() throws IOException {
        StringBuffer s = new StringBuffer();
        for (int c = next(); c != '"'; c = next()) {
            if (c < 0) {
                throw new IOException("Unterminated string");
            }
            if (c == '\\') {
                c = next();
                if (c == 'u') {
                    char[] hex = new char[4];
                    for (int i = 0; i < 4; i++) {
                        hex[i] = (char) next();
                    }
                    c = Integer.parseInt(new String(hex), 16);
                } else if ("bfnrt".indexOf(c) >= 0) {
                    c = "\b\f\n\r\t".charAt("bfnrt".indexOf(c));
                }
            }
            s.append((char) c);
        }
        return s.toString();
    }
}
