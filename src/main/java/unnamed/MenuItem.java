package unnamed;

import javax.microedition.lcdui.CommandListener;

/** A button, or a plain label after setMode("Label"), with a name that identifies it. */
public class MenuItem extends AdView {
    private String name;

    public MenuItem() {
        setStyle(2);
    }

    public MenuItem(String text) {
        super(text);
        setStyle(2);
    }

    public void setMode(String mode) {
        if (mode.equals("Label")) {
            setStyle(0);
        }
    }

    public void setListener(CommandListener listener) {
        setAction(listener);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
