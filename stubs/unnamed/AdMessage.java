// Stand-in for the ad SDK's ad message: it answers a text ad that names the requested appId.
package unnamed;

public class AdMessage {
    private final AdListener listener;
    private final String appId = (String) AdRequest.parameters.get("appId");

    public AdMessage(AdListener listener) {
        this.listener = listener;
    }

    public void send() {
        listener.onMessage(this);
    }

    public String getType() {
        return "text";
    }

    public Object getContent() {
        return "Ad: " + appId;
    }
}
