/*
 * Feeds a file to a Cronet upload: getLength, read and rewind all get the channel through m, which
 * creates it from the constructor's argument on first use with double-checked locking on the lock
 * object d. Field b is volatile so a channel set by one thread is seen by others without taking
 * the lock. close closes the channel only if one was opened.
 */
package org.chromium.net;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class d extends UploadDataProvider {
    public volatile FileChannel b;
    public final Object d = new Object();
    public final c c;

    public d(c provider) {
        this.c = provider;
    }

    @Override
    public final void close() throws IOException {
        FileChannel channel = this.b;
        if (channel != null) {
            channel.close();
        }
    }

    @Override
    public final long getLength() throws IOException {
        return m().size();
    }

    // Opens the channel lazily, at most once.
    public final FileChannel m() throws IOException {
        if (this.b == null) {
            synchronized (this.d) {
                if (this.b == null) {
                    this.b = this.c.b();
                }
            }
        }
        return this.b;
    }

    @Override
    public final void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer.hasRemaining()) {
            FileChannel channel = m();
            int bytesRead = 0;
            // A read of zero bytes loops again, so the sink is told of success only after at least
            // one byte or the end of the stream.
            while (bytesRead == 0) {
                int read = channel.read(byteBuffer);
                if (read == -1) {
                    break;
                }
                bytesRead += read;
            }
            uploadDataSink.onReadSucceeded(false);
            return;
        }
        throw new IllegalStateException("Cronet passed a buffer with no bytes remaining");
    }

    @Override
    public final void rewind(UploadDataSink uploadDataSink) throws IOException {
        // Seeking to zero makes the next read start from the first byte, so a retried upload sends
        // the whole file again.
        m().position(0);
        uploadDataSink.onRewindSucceeded();
    }
}
