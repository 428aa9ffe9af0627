/*
 * Drives StreamSource, the read side of one MultiplexStream, using a MultiplexConnection whose
 * flow-control hooks only log what they would send. Bytes are written straight into sourceBuffer
 * and then read into a DataBuffer. Meanwhile the test checks the connection-level and stream-level
 * window messages, the error raised after a reset, the end of stream once finished, and the
 * exceptions after close or for a negative count.
 */
package app.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.io.DataBuffer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** OkHttp's Http2Stream.FramingSource: buffered reads, window updates, errors after the buffer. */
public class StreamSourceTest {
    /**
     * Both kinds of flow-control call are logged as strings in one list, so their order and
     * arguments can be compared together.
     */
    final List<String> sent = new ArrayList<>();

    private long windowUpdates() {
        return sent.stream().filter(e -> e.startsWith("window")).count();
    }

    @Test
    public void readsBufferedBytesThenReportsResetOrEnd() throws Exception {
        MultiplexConnection connection = new MultiplexConnection() {
            public void updateFlowControl(long byteCount) {
                sent.add("flow " + byteCount);
            }

            public void writeWindowUpdate(int streamId, long byteCount) {
                sent.add("window " + streamId + " " + byteCount);
            }
        };
        // A window of 100 makes 50 unacknowledged bytes the point for an update. The first read
        // leaves 40 pending, below that point. The second read raises it to 60, so one window
        // update for all 60 goes out.
        connection.settings.initialWindow = 100;
        MultiplexStream stream = new MultiplexStream(3, connection);
        StreamSource source = new StreamSource(stream, 1000, false);
        DataBuffer sink = new DataBuffer();

        source.sourceBuffer.write(new byte[60]);
        // The read is capped at the 40 requested even though 60 bytes are buffered.
        assertEquals(40, source.read(sink, 40));
        assertEquals(0, windowUpdates());
        // Half the window read and not acknowledged: a window update goes out.
        assertEquals(20, source.read(sink, 40));
        assertEquals(1, windowUpdates());
        // Every delivered byte also goes back to the connection's window.
        assertEquals(List.of("flow 40", "window 3 60", "flow 20"), sent);
        assertEquals(60, sink.getSize());

        // A reset stream still hands out what is buffered, without acknowledging it, then throws.
        stream.errorCode = 8;
        source.sourceBuffer.write(new byte[70]);
        // Asking for 100 returns only the 70 bytes available. The window-update count staying at 1
        // confirms that no stream acknowledgement was sent.
        assertEquals(70, source.read(sink, 100));
        assertEquals(1, windowUpdates());
        try {
            source.read(sink, 10);
            fail();
        } catch (Exception e) {
            // The exception carries the stream's error code, 8.
            assertEquals(8, ((StreamResetException) e).errorCode);
        }
        // Once finished, the error code is ignored and the end is reported.
        source.setFinished(true);
        assertEquals(-1, source.read(sink, 10));

        // Closing drops unread bytes and returns them to the connection window.
        source.sourceBuffer.write(new byte[5]);
        source.close();
        // The 5 discarded bytes appear only as a connection-level flow entry, with no stream-level
        // window update.
        assertEquals("flow 5", sent.get(sent.size() - 1));
        try {
            source.read(sink, 10);
            fail();
        } catch (Exception e) {
            assertEquals(IOException.class, e.getClass());
            assertEquals("stream closed", e.getMessage());
        }
        try {
            // Even on a closed source, a negative count fails with IllegalArgumentException
            // instead of the stream-closed IOException, so the argument is checked before the
            // closed state.
            source.read(sink, -1);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals(true, e.getMessage().startsWith("byteCount < 0: "));
        }
    }
}
