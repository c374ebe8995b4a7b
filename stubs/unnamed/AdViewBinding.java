// Stand-in for the ad SDK's view binding: selecting the ad view prints the click.
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public class AdViewBinding implements CommandListener {
    private final AdController controller;

    public AdViewBinding(AdController controller) {
        this.controller = controller;
    }

    public void commandAction(Command c, Displayable d) {
        AdMessage message = AdController.getMessage(controller);
        System.out.println("Ad clicked: " + (message == null ? null : message.getContent()));
    }
}
