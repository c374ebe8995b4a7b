/*
 * Draws the model's columns side by side, each as wide as its widest text, starting at
 * firstColumn. layout sizes the item to one line for the header and one per row, and scroll moves
 * firstColumn within the column range.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A table of a TableModel: a header row, then one line a row. A scrollable table takes focus,
 * and LEFT/RIGHT then move it a column sideways.
 */
public class TableItem extends AdView {
    TableModel model;
    private boolean scrollable;
    private int firstColumn;

    public void setModel(TableModel model) {
        this.model = model;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    boolean isSelectable() {
        return scrollable && enabled;
    }

    int layout(int x, int y, int width) {
        super.layout(x, y, width);
        // Font height 12 and 3 rows give (3 + 1) * 14 = 56.
        return height = (model.rows.length + 1) * (Font.getDefaultFont().getHeight() + 2);
    }

    void scroll(int direction) {
        // Clamped to the columns: with 5 of them, 4 + 1 stays at 4 and 0 - 1 stays at 0.
        firstColumn = Math.max(0, Math.min(model.columns.length - 1, firstColumn + direction));
    }

    void paint(Graphics g, AdView focus) {
        Font font = Font.getDefaultFont();
        ResourceManager theme = ResourceManager.getInstance();
        // Only the focused table has the focus colour for its border.
        g.setColor(theme.color(focus == this ? "focus" : "button"));
        g.drawRect(x, y, width - 1, height - 1);
        g.setColor(theme.color("text"));
        int left = x + 2;
        // Columns before firstColumn are skipped, which is how scrolling moves the table left.
        for (int c = firstColumn; c < model.columns.length; c++) {
            int columnWidth = font.stringWidth(model.columns[c]);
            for (int r = 0; r < model.rows.length; r++) {
                // Width is the largest of the header and every cell of the column.
                columnWidth = Math.max(columnWidth, font.stringWidth(String.valueOf(model.rows[r][c])));
            }
            g.drawString(model.columns[c], left, y + 1, Graphics.LEFT | Graphics.TOP);
            for (int r = 0; r < model.rows.length; r++) {
                g.drawString(String.valueOf(model.rows[r][c]), left, y + 1 + (r + 1) * (font.getHeight() + 2), Graphics.LEFT | Graphics.TOP);
            }
            // A 6-pixel gap separates the columns.
            left += columnWidth + 6;
        }
    }
}
