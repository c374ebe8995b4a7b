package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** An object that writes itself to a stream and reads itself back, under a type name. */
public interface Persistable {
    void write(DataOutputStream stream) throws IOException;

    void read(DataInputStream stream) throws IOException;

    String getTypeName();
}
