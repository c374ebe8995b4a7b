package unnamed;

/** A JSON text that cannot be read, or a value that is not there. */
public class JsonException extends Exception {
    public JsonException(String message) {
        super(message);
    }
}
