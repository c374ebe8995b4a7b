/*
 * Canvas screen that owns a root Container and paints it below a centred title, with vertical
 * scrolling and one focused view. Every paint, key press and pointer press first calls arrange,
 * which lays the root out at the current width and rebuilds the list of selectable views in
 * drawing order, so focus moves always follow the latest layout. Key and pointer handling update
 * the focus and the scroll offset, then repaint. Selecting hands List.SELECT_COMMAND and this
 * screen to the view's action.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.List;

/**
 * A screen of the Canvas toolkit: paints its views top to bottom and scrolls. UP/DOWN move the
 * focus between selectable views (or scroll when there is none further), FIRE or a pointer press
 * selects, which calls the view's action with the select command and this screen.
 */
public class AdCallback extends Canvas {
    final Container root = new Container();
    /**
     * Read by ItemListener to show the focused view's text.
     */
    AdView focused;
    /**
     * Selectable views in drawing order, rebuilt by arrange; UP and DOWN step through it by index.
     */
    private final Vector selectable = new Vector();
    /**
     * Pixels the content is shifted up by; paint translates by its negative.
     */
    private int scrollY;

    public AdCallback(String title) {
        setTitle(title);
    }

    public void add(AdView view) {
        root.add(view);
    }

    public void place(String region, AdView view) {
        root.place(region, view);
    }

    public void setLayout(Layout layout) {
        root.setLayout(layout);
    }

    public void setSpacer(Spacer spacer) {
        root.setSpacer(spacer);
    }

    public void setBackCommand(Command command) {
        addCommand(command);
    }

    public void show() {
        DisplayHelper.getInstance().showScreen(this);
    }

    /** Called when an ad has arrived. */
    public void onReady() {
        repaint();
    }

    private void arrange() {
        // The root starts one default-font line plus 4 pixels down, leaving room for the title
        // drawn at y 2.
        root.layout(0, Font.getDefaultFont().getHeight() + 4, getWidth());
        selectable.removeAllElements();
        root.collect(selectable);
        // Focus is kept across arranges and falls to the first selectable view only while nothing
        // is focused.
        if (focused == null && !selectable.isEmpty()) {
            focused = (AdView) selectable.firstElement();
        }
    }

    protected void paint(Graphics g) {
        arrange();
        g.setColor(ResourceManager.getInstance().color("background"));
        g.fillRect(0, 0, getWidth(), getHeight());
        // Title and views are drawn in content coordinates, so the title scrolls with them; the
        // translate at the end undoes the shift.
        g.translate(0, -scrollY);
        g.setColor(ResourceManager.getInstance().color("text"));
        g.drawString(getTitle(), getWidth() / 2, 2, Graphics.HCENTER | Graphics.TOP);
        root.paint(g, focused);
        g.translate(0, scrollY);
    }

    protected void keyPressed(int keyCode) {
        arrange();
        int action = getGameAction(keyCode);
        if (action == UP || action == DOWN) {
            int step = action == UP ? -1 : 1;
            // indexOf gives -1 when nothing is focused or the focused view is no longer
            // selectable, so DOWN then moves to the first view and UP scrolls instead.
            int next = selectable.indexOf(focused) + step;
            if (next >= 0 && next < selectable.size()) {
                focused = (AdView) selectable.elementAt(next);
                // Scrolls just enough to show the newly focused view: with screen height 100, a
                // view at y 150 of height 30 and scrollY 0, this gives min(150, max(0, 80)) = 80,
                // so the view's bottom meets the screen's bottom.
                scrollY = Math.min(focused.y, Math.max(scrollY, focused.y + focused.height - getHeight()));
            } else {
                // Past either end of the list the screen scrolls by a quarter of its height
                // instead.
                scrollY += step * getHeight() / 4;
            }
            // Clamps the offset between 0 and the content's bottom minus the screen height; when
            // the content is shorter than the screen that bound is negative and Math.max makes it
            // 0.
            scrollY = Math.max(0, Math.min(scrollY, root.y + root.height - getHeight()));
        } else if (action == FIRE) {
            // With no focus FIRE does nothing, because select checks for null.
            select(focused);
        } else if ((action == LEFT || action == RIGHT) && focused != null) {
            focused.scroll(action == LEFT ? -1 : 1);
        }
        repaint();
    }

    protected void pointerPressed(int x, int y) {
        arrange();
        for (int i = 0; i < selectable.size(); i++) {
            AdView view = (AdView) selectable.elementAt(i);
            // The pointer's y is in screen coordinates, so scrollY is added to compare with the
            // views' content coordinates; every view under the point is focused and selected in
            // turn.
            if (x >= view.x && x < view.x + view.width && y + scrollY >= view.y && y + scrollY < view.y + view.height) {
                focused = view;
                select(view);
            }
        }
        repaint();
    }

    private void select(AdView view) {
        // Only an enabled view with an action responds; a disabled or action-less focus is
        // ignored.
        if (view != null && view.isSelectable() && view.action != null) {
            view.action.commandAction(List.SELECT_COMMAND, this);
        }
    }
}
