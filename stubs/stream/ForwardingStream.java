// Stand-in for okio's ForwardingSource (renamed into package "stream"): forwards to a delegate.
package stream;

import java.io.IOException;

public abstract class ForwardingStream implements Stream {
    public final Stream delegate;

    public ForwardingStream(Stream delegate) {
        this.delegate = delegate;
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
