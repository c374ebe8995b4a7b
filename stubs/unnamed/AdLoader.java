// Stand-in for the ad SDK's full-screen ad loader: it shows no ad and hands straight back.
package unnamed;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class AdLoader {
    /** "showAt" start: constructorMainApp() then startMainApp(); anything else: resumeMainApp(). */
    public AdLoader(MIDlet midlet, Hashtable parameters) {
        CardCallbacks app = (CardCallbacks) midlet;
        if ("start".equals(parameters.get("showAt"))) {
            app.constructorMainApp();
            app.startMainApp();
        } else {
            app.resumeMainApp();
        }
    }
}
