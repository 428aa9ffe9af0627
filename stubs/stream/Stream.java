// Stand-in for okio's Source (renamed into package "stream"): something that can be closed.
package stream;

import java.io.Closeable;
import java.io.IOException;

public interface Stream extends Closeable {
    @Override
    void close() throws IOException;
}
