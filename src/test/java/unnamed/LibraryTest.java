/*
 * Round-trips a Cookie through Data streams and checks that the reading cookie keeps the domain it
 * already had. It then builds a sprite sheet whose pixel colours encode each cell's index and
 * checks which frame AnimatedSprite shows as time passes. It also loads sprites from resources and
 * checks that one motion call is rejected.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class LibraryTest {
    @Test
    public void cookieWritesItselfAndReadsItselfBack() throws Exception {
        Cookie cookie = new Cookie();
        cookie.setName("session");
        cookie.setValue("abc");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        cookie.write(new DataOutputStream(bytes));
        Cookie copy = new Cookie();
        copy.setDomain("kept.example");
        // The stream brings back the name and value, while the domain set before read stays as it
        // was.
        copy.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        assertEquals("name = session value = abc domain = kept.example", copy.toString());
        assertEquals("Cookie", copy.getTypeName());
    }

    @Test
    public void spritePicksItsFrameFromTheElapsedTime() throws Exception {
        Emulator.start("unnamed.CricketScoreCard");
        int[] pixels = new int[100 * 50];
        for (int i = 0; i < pixels.length; i++) {
            // The low bits hold the pixel's 20×20 cell index, row / 20 × 5 + column / 20; for
            // example x=45, y=25 gives 1×5+2 = 7. The top byte makes the pixel opaque.
            pixels[i] = 0xff000000 | (i / 100 / 20 * 5 + i % 100 / 20);
        }
        ImageUtil sheet = ImageUtil.toDrawable(Image.createRGBImage(pixels, 100, 50, false));
        AnimatedSprite sprite = AnimatedSprite.createFromImage(sheet, 0, 0);
        assertSame(sheet, sprite.currentImage());
        sprite.setFrameSize(20, 20, 100);
        // The traces fit frame = total elapsed / 100 mod 10, with 10 whole 20×20 cells in the
        // sheet: 0→0, 250→2, 950→9, 1050→0.
        int[] frames = {0, 2, 9, 0};
        int[] steps = {0, 250, 700, 100};
        for (int i = 0; i < frames.length; i++) {
            sprite.advanceMotion(steps[i]);
            int[] pixel = new int[1];
            // Reads the top-left pixel of the current frame; its low 24 bits name the cell.
            sprite.currentImage().image.getRGB(pixel, 0, 1, 0, 0, 1, 1);
            assertEquals(frames[i], pixel[0] & 0xffffff);
        }
        assertEquals(20, sprite.currentImage().getWidth());

        assertEquals(32, AnimatedSprite.createFromSource("sprite", ResourceLoader.load("/sprite.res"), 0, 0).currentImage().getWidth());
        // The theme resource yields a sprite that has no current image.
        assertNull(AnimatedSprite.createFromSource("theme", ResourceLoader.load("/NT_Basic.res"), 0, 0).currentImage());
        sprite.setXMotion(2, 0, 10, 0, 5);
        assertThrows(IllegalArgumentException.class, () -> sprite.setYMotion(3, 0, 10, 0, 5));
    }
}
