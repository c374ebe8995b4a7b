package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

/** Reads a gzip stream uncompressed; the host's java.util.zip does the work. */
public class GzipInputStream extends GZIPInputStream {
    public GzipInputStream(InputStream in) throws IOException {
        super(in);
    }
}
