/*
 * Reads one multiplexed stream's incoming bytes from a per-stream buffer, and blocks on the
 * stream's monitor until data, end of stream, an error or a close arrives. All shared state
 * changes happen while holding the stream's lock. read drains sourceBuffer, adds to readBytesTotal
 * and sends a stream window update once enough bytes are unacknowledged. close empties
 * sourceBuffer and wakes waiters. After the lock is released, consumed or discarded byte counts go
 * to the connection's updateFlowControl, so the connection-level window is credited too.
 */
package app.stream

import app.io.DataBuffer
import app.io.DataSource
import app.io.IoTimeout
import java.io.IOException

/**
 * When finished is set, an empty buffer reads as end of stream and any stream error is ignored.
 */
final class StreamSource(
    @field:JvmField val stream: MultiplexStream,
    val byteLimit: Long,
    var finished: Boolean
) : DataSource {

    @JvmField
    val buffer: DataBuffer = DataBuffer()

    /**
     * Holds received bytes not yet read. It is guarded by the stream's monitor, because close
     * clears it and read drains it under that lock.
     */
    @JvmField
    val sourceBuffer: DataBuffer = DataBuffer()

    /**
     * Once close sets this, every later read throws IOException, even if bytes are still buffered.
     */
    @JvmField
    var closed = false

    override fun close() {
        // The discarded count is taken under the lock but reported after it, so updateFlowControl
        // runs without holding the stream's monitor.
        var discardedBytes = 0L
        
        synchronized(this.stream) {
            closed = true
            val sourceBufferLength = sourceBuffer.size
            
            sourceBuffer.clear()
            (stream as Object).notifyAll()
            discardedBytes = sourceBufferLength
        }

        // Unread bytes that are thrown away count as consumed. For example, closing with 300 bytes
        // buffered credits 300 back to the connection window.
        if (discardedBytes > 0L) {
            stream.connection.updateFlowControl(discardedBytes)
        }
        stream.cancelIfNecessary()
    }

    override fun read(sink: DataBuffer, byteCount: Long): Long {
        // A byteCount of 0 is allowed. With data buffered, minOf gives 0, so the read returns 0.
        if (byteCount < 0L) {
            val message = androidx.exifinterface.media.LogHelper.prefixed(byteCount, "byteCount < 0: ").toString()
            throw IllegalArgumentException(message)
        }
        var pendingError: IOException? = null
        var bytesRead: Long = -1L
        var stop: Boolean

        // Repeats only when the buffer was empty with no end and no error: stop is set after
        // waitForIo returns, and every check runs again.
        do {
            stop = false
            synchronized(stream) {
                // The timeout is entered on each pass and exited in finally, so a wait that throws
                // still exits it.
                stream.readTimeout.enter()
                try {
                    // Pick up the stream's error unless the stream has finished
                    val errorCode = synchronized(stream) {
                        stream.errorCode
                    }

                    // An error is ignored once finished is set, so a stream that ended normally
                    // drains its buffer and then returns -1.
                    if (errorCode == 0 || finished) {
                        pendingError = null // Reset if no error/finished
                    } else {
                        pendingError = stream.errorException
                        // If the stream has an error code but no exception, a StreamResetException
                        // is built from a fresh read of the code.
                        if (pendingError == null) {
                            val newErrorCode = synchronized(stream) {
                                stream.errorCode
                            }

                            com.mbridge.msdk.video.bt.component.e.m(newErrorCode)
                            pendingError = StreamResetException(newErrorCode)
                        }
                    }

                    // Check if stream is closed
                    if (closed) {
                        throw IOException("stream closed")
                    }

                    // Buffered bytes are returned before any pending error, so an error is thrown
                    // only once the buffer is empty.
                    val remaining = sourceBuffer.size

                    if (remaining > 0) {
                        // Data is available in sourceBuffer
                        bytesRead = sourceBuffer.read(sink, minOf(byteCount, remaining))
                        
                        stream.readBytesTotal += bytesRead

                        val unacknowledgedBytesRead = stream.readBytesTotal - stream.readBytesAcknowledged
                        
                        // With an initial window of 65535, an update is sent once at least 32767
                        // bytes have been read since the last acknowledgement. The update covers
                        // all of them. No update is sent while an error is pending.
                        if (pendingError == null && unacknowledgedBytesRead >= stream.connection.settings.initialWindowSize() / 2) {
                            stream.connection.writeWindowUpdate(stream.id, unacknowledgedBytesRead)
                            stream.readBytesAcknowledged = stream.readBytesTotal
                        }
                    } else if (finished || pendingError != null) {
                        // End of stream or error condition met; done polling
                        bytesRead = -1L
                    } else {
                        // Wait for data, then poll again
                        stream.waitForIo()
                        stop = true
                    }
                } finally {
                    stream.readTimeout.exit()
                }
            }

            if (stop) {
                continue
            }

            if (bytesRead != -1L) {
                // Delivered bytes are returned to the connection-level window as well.
                stream.connection.updateFlowControl(bytesRead)
                return bytesRead
            }

            // Reaching this point means the buffer was empty. A pending error is thrown in
            // preference to returning -1.
            if (pendingError != null) {
                throw pendingError
            }

            return bytesRead

        } while (true)
    }

    override fun timeout(): IoTimeout {
        return stream.readTimeout
    }
}
