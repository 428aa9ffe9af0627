// Stand-in for okio's Source (renamed into package "app.io"): reads bytes into a buffer.
package app.io;

import java.io.Closeable;
import java.io.IOException;

public interface DataSource extends Closeable {
    /** Moves up to byteCount bytes into sink; -1 at the end. */
    long read(DataBuffer sink, long byteCount) throws IOException;

    IoTimeout timeout();

    @Override
    void close() throws IOException;
}
