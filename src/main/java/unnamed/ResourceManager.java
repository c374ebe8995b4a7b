package unnamed;

import java.util.Hashtable;

/** Holds the theme: the colours, as hex strings, that the views paint with. */
public final class ResourceManager {
    private static final ResourceManager instance = new ResourceManager();
    private Hashtable theme = new Hashtable();

    public static ResourceManager getInstance() {
        return instance;
    }

    public void setResource(Object theme) {
        this.theme = (Hashtable) theme;
    }

    int color(String name, int fallback) {
        String value = (String) theme.get(name);
        return value == null ? fallback : Integer.parseInt(value, 16);
    }
}
