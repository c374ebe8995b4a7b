/*
 * Loads an image from a url on a new thread, scales it to the requested size and sets it as a
 * view's icon, then repaints the current screen if that is a Canvas. Scaled images are kept in a
 * static table by key, so a later call with the same key reuses the stored image without a
 * request.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

/** Fetches images in the background, scaled, into views; keeps each one by its key. */
public final class ImageDownloader {
    private static final Hashtable images = new Hashtable();

    public static void download(final String url, final AdView view, final String key, final ImageSize size) {
        new Thread() {
            public void run() {
                try {
                    // The cache is checked by key only, so the same key with another url or size
                    // gets the image stored first.
                    if (images.get(key) == null) {
                        HttpRequest request = new HttpRequest() {
                            void readResponse(InputStream in) throws IOException {
                                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                byte[] buffer = new byte[512];
                                for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
                                    bytes.write(buffer, 0, n);
                                }
                                Image image = Image.createImage(bytes.toByteArray(), 0, bytes.size());
                                images.put(key, ImageUtil.toDrawable(image).scale(size.width, size.height));
                            }
                        };
                        request.setUrl(url);
                        request.execute();
                    }
                    // The icon is set on this background thread; the repaint below redraws the
                    // screen with it.
                    view.setIcon((ImageUtil) images.get(key));
                    Displayable current = DisplayHelper.getInstance().display.getCurrent();
                    if (current instanceof Canvas) {
                        ((Canvas) current).repaint();
                    }
                } catch (Exception e) {
                    // Any failure, network or image decoding, is only printed, and the view keeps
                    // whatever icon it had.
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
