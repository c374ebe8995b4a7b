/*
 * Wrapper around an lcdui Image whose scale and crop return new wrappers built from ARGB pixel
 * arrays, leaving the source image as it was.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/** Wraps an lcdui Image with the scaling and cropping that MIDP lacks. */
public final class ImageUtil {
    final Image image;

    private ImageUtil(Image image) {
        this.image = image;
    }

    public static ImageUtil load(String path) throws IOException {
        return new ImageUtil(Image.createImage(path));
    }

    public static ImageUtil toDrawable(Image image) {
        return new ImageUtil(image);
    }

    public ImageUtil scale(int width, int height) {
        int[] source = new int[getWidth() * getHeight()];
        image.getRGB(source, 0, getWidth(), 0, 0, getWidth(), getHeight());
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Nearest-neighbour sampling: target pixel (x, y) takes source pixel (x * w /
                // width, y * h / height); scaling 100x50 to 40x20, target (10, 5) reads source
                // (25, 12).
                pixels[y * width + x] = source[y * getHeight() / height * getWidth() + x * getWidth() / width];
            }
        }
        // Alpha is processed, so transparent pixels stay transparent after scaling.
        return new ImageUtil(Image.createRGBImage(pixels, width, height, true));
    }

    public ImageUtil crop(int x, int y, int width, int height, boolean processAlpha) {
        int[] pixels = new int[width * height];
        // The region must lie inside the image, or getRGB throws IllegalArgumentException.
        image.getRGB(pixels, 0, width, x, y, width, height);
        return new ImageUtil(Image.createRGBImage(pixels, width, height, processAlpha));
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }
}
