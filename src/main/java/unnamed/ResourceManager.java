package unnamed;

import java.util.Hashtable;

/** Holds the theme: the colours, as hex strings, that the views paint with. */
public final class ResourceManager {
    private static final ResourceManager instance = new ResourceManager();
    private static final String[] NAMES = {"background", "text", "button", "focus"};
    private static final int[] DEFAULTS = {0xffffff, 0x000000, 0xdddddd, 0x3366cc};
    private Hashtable theme = new Hashtable();

    public static ResourceManager getInstance() {
        return instance;
    }

    public void setResource(Object theme) {
        this.theme = (Hashtable) theme;
    }

    /** The theme's colour of the name, or its default when there is no theme. */
    int color(String name) {
        String value = (String) theme.get(name);
        int i = NAMES.length - 1;
        while (value == null && !NAMES[i].equals(name)) {
            i--;
        }
        return value == null ? DEFAULTS[i] : Integer.parseInt(value, 16);
    }
}
