/*
 * Receives parse callbacks for a more-apps list. It adds a count string to the shared vector, then
 * one AppEntry per name, url and photo group. When two end callbacks arrive with no start between
 * them, it walks the canvas's appEntries, sizes the view array from the count, and builds one
 * AdView per entry with a placeholder icon and an icon download. It then enables the list, lays it
 * out and redraws the screen; isParsing returns true until that point.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

final class MoreAppsParser implements ParseHandler
{
  private AppEntry currentEntry;

  private Vector entries;

  private Tracker canvas;

  /**
   * Counts end callbacks since the last start; reaching 2 triggers building the views.
   */
  private int keyLevel;

  private boolean loading;

  private String countText;

  MoreAppsParser(Vector entries, Tracker canvas) {
    this.loading = true;

    this.currentEntry = new AppEntry();

    this.keyLevel = 0;

    this.entries = entries;
    this.canvas = canvas;
  }

  public final void onStart(String tag) {
    this.currentEntry.setName(tag);
    this.keyLevel = 0;
  }

  public final void onEnd(String tag) {
    this.keyLevel += 1;

    if (this.keyLevel == 2) {
      this.loading = false;

      Enumeration elements = canvas.appEntries.elements();

      int index = -1;
      ImageUtil localImage = null;
      try {
        // The placeholder is loaded once and shared by every view; if loading fails it stays null
        // and is still passed to setIcon.
        localImage = ImageUtil.load("/moreApps/placeholder.png").scale(canvas.iconWidth, canvas.iconHeight);
      }
      catch (IOException ioe) {
        ioe.printStackTrace();
      }

      while (elements.hasMoreElements()) {
        Object elem = elements.nextElement();
        // The count is held as a String and apps as AppEntry objects, so the class name tells them
        // apart.
        String className = elem.getClass().getName();

        if (className.equals("java.lang.String")) {
          canvas.appCount = Integer.parseInt(elem.toString());
          canvas.setLayout(new Layout(2));

          canvas.appViews = new AdView[canvas.appCount];
        } else {
          AppEntry entry = (AppEntry)elem;

          canvas.appViews[index] = new AdView(entry.getName());
          canvas.appViews[index].setStyle(2);
          canvas.appViews[index].setIcon(localImage);
          canvas.appViews[index].setAction(new AppSelectAction(canvas, entry));

          ImageDownloader.download(entry.getPhotoUrl(), canvas.appViews[index], "icon" + index, new ImageSize(canvas.iconWidth, canvas.iconHeight));

          canvas.addView(canvas.appViews[index]);
        }

        // index starts at -1 and goes up after every element, so when the count comes first, the
        // first AppEntry lands in slot 0.
        index++;
      }

      canvas.appList.setEnabled(true);

      canvas.appsLoaded = true;

      canvas.appList.layoutItems();

      canvas.refreshScreen();
    }
  }

  public final void onDocumentStart()
  {
  }

  public final void onListEnd(String name)
  {
  }

  public final void onListStart(String data) {
  }

  public final void onNumber(double value) {
  }

  /**
   * A photo value closes an entry: it is stored and the entry is replaced by a fresh AppEntry, so
   * the url and name must arrive before it. Any unrecognised tag is taken as the name.
   */
  public final void onValue(String tag, String data) {
    if (tag.equals("count")) {
      this.countText = data;
      entries.addElement(countText);
    }
    else if (tag.equals("url")) {
      this.currentEntry.setUrl(data);
    }
    else if (tag.equals("photo")) {
      this.currentEntry.setPhotoUrl(data);

      entries.addElement(currentEntry);
      currentEntry = new AppEntry();
    }
    else {
      currentEntry.setName(data);
    }
  }

  public final boolean isParsing()
  {
    return this.loading;
  }
}
