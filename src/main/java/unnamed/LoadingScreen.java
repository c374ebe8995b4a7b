package unnamed;

/** The screen shown while a request loads; the view at a region can hold the focus. */
public class LoadingScreen extends AdCallback {
    public LoadingScreen(String title) {
        super(title);
    }

    public void setFocus(String region) {
        focused = root.regionView(region);
    }
}
