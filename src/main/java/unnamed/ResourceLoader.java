package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Reads a resource file: a line "[key]" starts a resource, and each "name=value" line under it is
 * one of its values. An "image" value is the path of the resource's image.
 */
public final class ResourceLoader {
    private final Vector keys = new Vector();
    private final Hashtable resources = new Hashtable();
    private final Hashtable images = new Hashtable();

    public static ResourceLoader load(String path) throws IOException {
        InputStream in = ResourceLoader.class.getResourceAsStream(path);
        if (in == null) {
            throw new IOException("No resource " + path);
        }
        ResourceLoader loader = new ResourceLoader();
        Hashtable current = null;
        StringBuffer line = new StringBuffer();
        for (int c = in.read(); c != -1 || line.length() > 0; c = in.read()) {
            if (c != '\n' && c != -1) {
                line.append((char) c);
                continue;
            }
            String text = line.toString().trim();
            line.setLength(0);
            int equals = text.indexOf('=');
            if (text.startsWith("[") && text.endsWith("]")) {
                current = new Hashtable();
                loader.keys.addElement(text.substring(1, text.length() - 1));
                loader.resources.put(text.substring(1, text.length() - 1), current);
            } else if (current != null && equals > 0) {
                current.put(text.substring(0, equals).trim(), text.substring(equals + 1).trim());
            }
        }
        in.close();
        return loader;
    }

    public String[] getKeys() {
        String[] result = new String[keys.size()];
        keys.copyInto(result);
        return result;
    }

    public Object getResource(String key) {
        return resources.get(key);
    }

    /** The resource's image, loaded once; null when it has none or it cannot be read. */
    public ImageUtil getImage(String key) {
        Hashtable resource = (Hashtable) resources.get(key);
        if (images.get(key) == null && resource != null && resource.get("image") != null) {
            try {
                images.put(key, ImageUtil.load((String) resource.get("image")));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return (ImageUtil) images.get(key);
    }
}
