/*
 * Shows text on an AdView, given at construction or later through setText.
 */
package unnamed;

/** A line of text. */
public class TextItem extends AdView {
    public TextItem() {
    }

    public TextItem(String text) {
        super(text);
    }

    public void setText(String text) {
        showText(text);
    }
}
