package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Base view of the Canvas toolkit: a line of text with an optional icon or ad image, drawn plain
 * or as a button (style 2). It is selectable when it has an action and is enabled.
 */
public class AdView {
    String text;
    ImageUtil icon;
    ImageUtil image;
    int style;
    CommandListener action;
    boolean enabled = true;
    int x, y, width, height;
    private Vector lines = new Vector();

    public AdView() {
    }

    public AdView(String text) {
        this.text = text;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setIcon(ImageUtil icon) {
        this.icon = icon;
    }

    public void setImage(ImageUtil image) {
        this.image = image;
    }

    public void showText(String text) {
        this.text = text;
    }

    public void setAction(CommandListener action) {
        this.action = action;
    }

    public void setBinding(AdViewBinding binding) {
        setAction(binding);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    boolean isSelectable() {
        return action != null && enabled;
    }

    /** Places the view at x, y with the given width and returns its height. */
    int layout(int x, int y, int width) {
        this.x = x;
        this.y = y;
        this.width = width;
        ImageUtil picture = image != null ? image : icon;
        lines = wrap(text, width - 6 - (picture == null ? 0 : picture.getWidth() + 3));
        int h = lines.size() * Font.getDefaultFont().getHeight();
        if (picture != null) {
            h = Math.max(h, picture.getHeight());
        }
        return height = h + (style == 2 ? 6 : 2);
    }

    void paint(Graphics g, AdView focus) {
        ResourceManager theme = ResourceManager.getInstance();
        if (style == 2 || focus == this) {
            g.setColor(theme.color(focus == this ? "focus" : "button"));
            g.fillRect(x + 1, y + 1, width - 2, height - 2);
        }
        int left = x + 3;
        ImageUtil picture = image != null ? image : icon;
        if (picture != null) {
            g.drawImage(picture.image, left, y + height / 2, Graphics.LEFT | Graphics.VCENTER);
            left += picture.getWidth() + 3;
        }
        g.setColor(theme.color("text"));
        int lineHeight = Font.getDefaultFont().getHeight();
        for (int i = 0; i < lines.size(); i++) {
            g.drawString((String) lines.elementAt(i), left, y + (height - lines.size() * lineHeight) / 2 + i * lineHeight, Graphics.LEFT | Graphics.TOP);
        }
    }

    /** The text in lines that fit the width, broken at spaces; one line at least. */
    private static Vector wrap(String text, int width) {
        Vector lines = new Vector();
        String line = "";
        for (int start = 0; text != null && start < text.length();) {
            int end = text.indexOf(' ', start + 1);
            end = end < 0 ? text.length() : end;
            String word = text.substring(start, end);
            if (line.length() > 0 && Font.getDefaultFont().stringWidth(line + word) > width) {
                lines.addElement(line);
                word = word.trim();
            } else {
                word = line + word;
            }
            line = word;
            start = end;
        }
        lines.addElement(line);
        return lines;
    }

    /** Adds the selectable views, in drawing order. */
    void collect(Vector views) {
        if (isSelectable()) {
            views.addElement(this);
        }
    }

    /** LEFT (-1) or RIGHT (1) while focused; only a table moves. */
    void scroll(int direction) {
    }
}
