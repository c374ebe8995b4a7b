package unnamed;

/** A line of text that, when selected, shows its whole text through its ItemListener. */
public class DetailItem extends TextItem {
    public void setText(Object text) {
        setText(String.valueOf(text));
    }

    public void setListener(ItemListener listener) {
        setAction(listener);
    }
}
