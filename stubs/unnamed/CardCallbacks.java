// Stand-in for the ad SDK's callback interface (the SDK itself cannot be had here).
package unnamed;

/** What a full-screen ad hands back to: the app's start, or its resume after a mid ad. */
public interface CardCallbacks {
    void constructorMainApp();

    void startMainApp();

    void resumeMainApp();
}
