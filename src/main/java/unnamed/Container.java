/*
 * View that holds other views and stacks them in rows: the North view, then West, Center and East
 * side by side, then the added items, then South. layout builds the rows fresh on each call, lays
 * every child out at its share of the inner width, and records them in children in drawing order,
 * which paint and collect walk. With a layout of type 1 all added items share one row; with any
 * other type each gets its own row.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Holds views: placed ones by region (North; West, Center and East in one row; South) and added
 * ones laid out by its Layout, between the middle row and South. Rows are spacer-height apart.
 */
public class Container extends AdView {
    private static final String[] REGIONS = {"North", "West", "Center", "East", "South"};
    /**
     * Indexed like REGIONS: 0 North, 1 to 3 the middle row, 4 South.
     */
    private final AdView[] regions = new AdView[5];
    private final Vector items = new Vector();
    /**
     * Laid-out children from the last layout call; empty until layout runs, so nothing is painted
     * or collected before that.
     */
    Vector children = new Vector();
    private Layout layout;
    private Spacer spacer;

    public Container() {
        this(new Layout(2));
    }

    public Container(Layout layout) {
        this.layout = layout;
    }

    public Container(Spacer spacer) {
        this();
        this.spacer = spacer;
    }

    public void add(AdView view) {
        items.addElement(view);
    }

    public void place(String region, AdView view) {
        regions[region(region)] = view;
    }

    AdView regionView(String region) {
        return regions[region(region)];
    }

    private static int region(String name) {
        // The name must be one of REGIONS; the search runs from South down, and any other name
        // drives i below 0 and ends in ArrayIndexOutOfBoundsException.
        int i = REGIONS.length - 1;
        while (!REGIONS[i].equals(name)) {
            i--;
        }
        return i;
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    public Layout getLayout() {
        return layout;
    }

    void setSpacer(Spacer spacer) {
        this.spacer = spacer;
    }

    /** Lays the children out again at the current place. */
    public void layoutItems() {
        // Reuses the position and width from the last layout call.
        layout(x, y, width);
    }

    int layout(int x, int y, int width) {
        this.x = x;
        this.y = y;
        this.width = width;
        Vector rows = new Vector();
        Vector middle = new Vector();
        for (int i = 1; i < 4; i++) {
            if (regions[i] != null) {
                middle.addElement(regions[i]);
            }
        }
        addRow(rows, regions[0]);
        if (!middle.isEmpty()) {
            rows.addElement(middle);
        }
        if (layout.type == 1) {
            if (!items.isEmpty()) {
                rows.addElement(items);
            }
        } else {
            for (int i = 0; i < items.size(); i++) {
                addRow(rows, (AdView) items.elementAt(i));
            }
        }
        addRow(rows, regions[4]);
        Vector laid = new Vector();
        int gap = spacer == null ? 0 : spacer.height;
        int inner = width - layout.left - layout.right;
        int top = y + layout.top;
        for (int r = 0; r < rows.size(); r++) {
            Vector row = (Vector) rows.elementAt(r);
            int rowHeight = 0;
            for (int i = 0; i < row.size(); i++) {
                AdView view = (AdView) row.elementAt(i);
                // Each view in a row gets an equal column of the inner width, and the row is as
                // tall as its tallest view; e.g. width 120 with left and right 5 and three views
                // gives inner 110 and columns 36 wide at x+5, x+41 and x+78.
                rowHeight = Math.max(rowHeight, view.layout(x + layout.left + i * inner / row.size(), top, inner / row.size()));
                laid.addElement(view);
            }
            // The spacer gap is added after every row, the last included, so it is part of the
            // height returned.
            top += rowHeight + gap;
        }
        // Replaced, not appended, so views dropped since the last layout stop being painted and
        // collected.
        children = laid;
        return height = top - y + layout.bottom;
    }

    private static void addRow(Vector rows, AdView view) {
        if (view != null) {
            Vector row = new Vector();
            row.addElement(view);
            rows.addElement(row);
        }
    }

    void paint(Graphics g, AdView focus) {
        for (int i = 0; i < children.size(); i++) {
            ((AdView) children.elementAt(i)).paint(g, focus);
        }
    }

    void collect(Vector views) {
        // A disabled container offers none of its children for focus, even enabled ones.
        for (int i = 0; enabled && i < children.size(); i++) {
            ((AdView) children.elementAt(i)).collect(views);
        }
    }
}
