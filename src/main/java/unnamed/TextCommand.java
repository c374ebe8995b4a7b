package unnamed;

import javax.microedition.lcdui.Command;

/** A screen command with the given label. */
public class TextCommand extends Command {
    public TextCommand(String label) {
        super(label, Command.SCREEN, 1);
    }
}
