package unnamed;

/** Prints log lines. */
final class Logger {
    static void log(String message) {
        System.out.println("[log] " + message);
    }
}
