/*
 * Keeps every pair in a Hashtable for reads and also writes each saved pair to the "preferences"
 * record store. The single instance loads all records when first asked for, so later contains
 * calls never touch the store.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Hashtable;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/** Key and value strings kept in an RMS record store, one record a pair. */
final class Preferences {
    private static Preferences instance;
    private final Hashtable values = new Hashtable();
    private RecordStore store;

    private Preferences() {
        try {
            store = RecordStore.openRecordStore("preferences", true);
            // Opens or creates the store and reads each record as two UTF strings, key first, in
            // the order save writes them.
            for (RecordEnumeration records = store.enumerateRecords(null, null, false); records.hasNextElement();) {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(records.nextRecord()));
                values.put(in.readUTF(), in.readUTF());
            }
        } catch (Exception e) {
            // A failure leaves the map holding only the pairs read so far.
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so two threads asking at once cannot each build an instance.
     */
    static synchronized Preferences getInstance() {
        if (instance == null) {
            instance = new Preferences();
        }
        return instance;
    }

    boolean contains(String key) {
        return values.containsKey(key);
    }

    void save(String key, String value) {
        // The map takes the pair even if the record write below fails.
        values.put(key, value);
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeUTF(key);
            out.writeUTF(value);
            store.addRecord(bytes.toByteArray(), 0, bytes.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
