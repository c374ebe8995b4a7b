package unnamed;

/** Makes a Container lay out regions, with height pixels between its rows. */
public final class Spacer {
    int height;

    public void setHeight(int height) {
        this.height = height;
    }
}
