// Stand-in for okio's Buffer (renamed into package "app.io"): a queue of bytes.
package app.io;

import java.util.Arrays;

public class DataBuffer {
    private byte[] bytes = new byte[0];

    /** The number of bytes held. */
    public long getSize() {
        return bytes.length;
    }

    public void write(byte[] data) {
        byte[] joined = Arrays.copyOf(bytes, bytes.length + data.length);
        System.arraycopy(data, 0, joined, bytes.length, data.length);
        bytes = joined;
    }

    /** Drops every byte held. */
    public void clear() {
        bytes = new byte[0];
    }

    /** Moves up to byteCount bytes from the front of this buffer to sink; -1 when this buffer is empty. */
    public long read(DataBuffer sink, long byteCount) {
        if (bytes.length == 0) {
            return -1L;
        }
        int n = (int) Math.min(byteCount, bytes.length);
        sink.write(Arrays.copyOfRange(bytes, 0, n));
        bytes = Arrays.copyOfRange(bytes, n, bytes.length);
        return n;
    }
}
