// Stand-in for the ad SDK's listener interface.
package unnamed;

public interface AdListener {
    void onMessage(Object message);

    void onFailure();
}
