/*
 * Wraps one of two ad-related callbacks in a Runnable that holds the receiving object and two
 * arguments, so they can be posted and applied later; kind picks which callback gets them.
 */
package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.collect.ImmutableMap;

import java.io.IOException;

public final class AdEventRunnable implements Runnable {
    // Selects which callback is run.
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    /**
     * Kind is the second constructor parameter, ahead of first and second, so callers must not
     * shift the arguments by position.
     */
    public AdEventRunnable(Object target, int kind, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Kind 0 passes a period id and an IOException; any other value treats first as an
        // ImmutableMap and second as a Timeline, and the casts are checked only when run executes.
        switch (this.kind) {
            case 0:
                AdsMediaSource.AdPrepareListener.a((AdsMediaSource.AdPrepareListener) this.target, (MediaSource.MediaPeriodId) this.first, (IOException) this.second);
                return;
            default:
                ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource) this.target, (ImmutableMap) this.first, (Timeline) this.second);
                return;
        }
    }
}
