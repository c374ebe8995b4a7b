package unnamed;

import java.util.Hashtable;

/** The classes of Persistable types, by type name. */
public final class ClassRegistry {
    private static final Hashtable classes = new Hashtable();

    public static void register(String name, Class type) {
        classes.put(name, type);
    }
}
