/*
 * Command listener that shows the full text of an AdCallback screen's focused view in an alert
 * titled like that screen, kept up until dismissed.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/** Shows the selected item's whole text in an Alert. */
public class ItemListener implements CommandListener {
    public void commandAction(Command c, Displayable d) {
        // The Displayable must be an AdCallback with a focused view, or the cast or the field read
        // throws.
        Alert alert = new Alert(d.getTitle(), ((AdCallback) d).focused.text, null, AlertType.INFO);
        alert.setTimeout(Alert.FOREVER);
        DisplayHelper.getInstance().showScreen(alert);
    }
}
