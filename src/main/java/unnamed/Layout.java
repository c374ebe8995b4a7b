package unnamed;

/** Type 1 lays a Container's children in a row, type 2 in a column; padding in pixels. */
public final class Layout {
    final int type;
    int top, bottom, left, right;

    public Layout(int type) {
        this.type = type;
    }

    public void setPadding(int top, int bottom, int left, int right) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }
}
