/*
 * Runs the GZIPTest example MIDlet, waits until it hands control back to the launcher, and checks
 * the captured console for both timing lines and no exception. Separately, it inflates the svgz
 * file byte by byte with GzipInputStream and compares the result with the plain svg.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.launcher.Launcher;

public class GzipTest {
    @Test
    public void gzipTestLoadsBothFilesAndEndsItself() throws Exception {
        Emulator.start("example.GZIPTest");
        // Waits up to 100 × 100 ms for the example to end itself, which the Launcher becoming
        // current shows.
        for (int wait = 0; wait < 100 && !(MIDletBridge.getCurrentMIDlet() instanceof Launcher); wait++) {
            Thread.sleep(100);
        }
        String output = Emulator.output.toString();
        assertTrue(output, MIDletBridge.getCurrentMIDlet() instanceof Launcher);
        // Using > 0 instead of >= 0 also demands that some output comes before each line.
        assertTrue(output, output.indexOf("roadmap.svg elapsed time: ") > 0 && output.indexOf("roadmap.svgz elapsed time: ") > 0);
        assertTrue(output, output.indexOf("Exception") < 0);
    }

    @Test
    public void gzipInputStreamRestoresTheSvg() throws Exception {
        InputStream in = new GzipInputStream(new FileInputStream("stubs/www/demo/svg/roadmap.svgz"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // read returns -1 at the end of the stream, which ends the loop.
        for (int c = in.read(); c >= 0; c = in.read()) {
            out.write(c);
        }
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/www/demo/svg/roadmap.svg")), out.toByteArray());
    }
}
