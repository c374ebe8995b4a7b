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
    private JsonTokener json;
    private ParseHandler handler;

    public static void parse(Reader reader, ParseHandler handler) throws IOException {
        StringBuffer text = new StringBuffer();
        char[] buffer = new char[512];
        for (int n = reader.read(buffer); n >= 0; n = reader.read(buffer)) {
            text.append(buffer, 0, n);
        }
        JsonParser parser = new JsonParser();
        parser.json = new JsonTokener(text.toString());
        parser.handler = handler;
        handler.onDocumentStart();
        try {
            parser.value("");
        } catch (JsonException e) {
            throw new IOException(e.getMessage());
        }
    }

    /** Reads the next value, named name; false once the handler stops parsing. */
    private boolean value(String name) throws JsonException {
        if (!handler.isParsing()) {
            return false;
        }
        char c = json.nextClean();
        if (c == '{') {
            handler.onStart(name);
            for (c = json.nextClean(); c != '}'; c = separator('}')) {
                json.back();
                Object key = json.nextValue();
                if (!(key instanceof String) || json.nextClean() != ':') {
                    throw json.syntaxError("Expected a key and ':' in " + name);
                }
                if (!value((String) key)) {
                    return false;
                }
            }
            handler.onEnd(name);
        } else if (c == '[') {
            handler.onListStart(name);
            for (c = json.nextClean(); c != ']'; c = separator(']')) {
                json.back();
                if (!value(name)) {
                    return false;
                }
            }
            handler.onListEnd(name);
        } else {
            json.back();
            Object value = json.nextValue();
            if (value instanceof Double) {
                handler.onNumber(((Double) value).doubleValue());
            } else {
                handler.onValue(name, value == null ? null : value.toString());
            }
        }
        return handler.isParsing();
    }

    /** After a member: the next one's first character, or end when the container closes. */
    private char separator(char end) throws JsonException {
        char c = json.nextClean();
        if (c == ',') {
            return json.nextClean();
        }
        if (c != end) {
            throw json.syntaxError("Expected ',' or '" + end + "'");
        }
        return c;
    }
}
