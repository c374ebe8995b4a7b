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
        int h = Font.getDefaultFont().getHeight();
        if (picture != null) {
            h = Math.max(h, picture.getHeight());
        }
        return height = h + (style == 2 ? 6 : 2);
    }

    void paint(Graphics g, AdView focus) {
        ResourceManager theme = ResourceManager.getInstance();
        if (style == 2 || focus == this) {
            g.setColor(theme.color(focus == this ? "focus" : "button", focus == this ? 0x3366cc : 0xdddddd));
            g.fillRect(x + 1, y + 1, width - 2, height - 2);
        }
        int left = x + 3;
        ImageUtil picture = image != null ? image : icon;
        if (picture != null) {
            g.drawImage(picture.image, left, y + height / 2, Graphics.LEFT | Graphics.VCENTER);
            left += picture.getWidth() + 3;
        }
        if (text != null) {
            g.setColor(theme.color("text", 0x000000));
            g.drawString(text, left, y + (height - Font.getDefaultFont().getHeight()) / 2, Graphics.LEFT | Graphics.TOP);
        }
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
