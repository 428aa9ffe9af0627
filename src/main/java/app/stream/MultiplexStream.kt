/*
 * Holds the state of one stream inside a multiplexed connection, for the code that waits for its
 * data. The stream object itself is the monitor: a reader holds its lock, checks the fields and
 * calls waitForIo, which releases the lock until another thread calls notify on the same object.
 * MultiplexConnection exposes the flow-control calls a stream needs to hand window space back to
 * the peer. StreamSettings holds the connection's initial window size.
 */
package app.stream

import app.io.IoTimeout
import java.io.IOException
import java.io.InterruptedIOException

/**
 * One stream of a multiplexed connection: its id, read accounting, error state and read timeout.
 * Readers lock on the stream and wait in [waitForIo] until data, an error or the end arrives.
 */
class MultiplexStream(@JvmField val id: Int, @JvmField val connection: MultiplexConnection) {
    @JvmField
    val readTimeout = IoTimeout()

    /** 0 while the stream is healthy, otherwise the reset code. */
    @JvmField
    var errorCode = 0

    @JvmField
    var errorException: IOException? = null

    @JvmField
    var readBytesTotal = 0L

    @JvmField
    var readBytesAcknowledged = 0L

    /** Waits (with the stream's lock held) until notified. */
    fun waitForIo() {
        try {
            (this as Object).wait()
        } catch (e: InterruptedException) {
            // The interrupt flag is restored and the interruption rethrown as
            // InterruptedIOException, so callers that handle only IOException still see it and the
            // thread keeps its interrupted status.
            Thread.currentThread().interrupt()
            throw InterruptedIOException()
        }
    }

    /** Resets the stream when its reader has gone and it has not finished; nothing to do without a peer. */
    fun cancelIfNecessary() {}
}

/** The connection's flow-control side seen by its streams. */
abstract class MultiplexConnection {
    @JvmField
    val settings = StreamSettings()

    /** Returns bytes a reader discarded to the connection's receive window. */
    abstract fun updateFlowControl(byteCount: Long)

    /** Tells the peer that a stream may receive byteCount more bytes. */
    abstract fun writeWindowUpdate(streamId: Int, byteCount: Long)
}

/** Connection settings; the initial window is 65535 bytes unless changed. */
class StreamSettings {
    /**
     * A plain var, so assigning it changes what initialWindowSize returns on the next call.
     */
    @JvmField
    var initialWindow = 65535

    fun initialWindowSize(): Int = initialWindow
}
