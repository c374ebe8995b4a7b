package unnamed;

/** Receives the events of JsonParser.parse. */
interface ParseHandler {
    void onDocumentStart();

    void onStart(String name);

    void onEnd(String name);

    void onListStart(String name);

    void onListEnd(String name);

    void onValue(String name, String value);

    void onNumber(double value);

    /** parse stops as soon as this is false. */
    boolean isParsing();
}
