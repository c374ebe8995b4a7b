// Stand-in for the ad SDK's ad request: it keeps the parameters for the next message.
package unnamed;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class AdRequest {
    static Hashtable parameters = new Hashtable();

    public AdRequest(MIDlet midlet, Hashtable parameters) {
        AdRequest.parameters = parameters;
    }
}
