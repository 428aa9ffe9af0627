/*
 * Runnable that passes a start and end time to a static method for its target; kind 0 treats the
 * target as a VideoPlayerView, any other kind as a j2_2.
 */
package app.video.player;

import com.my.tracker.obfuscated.j2_2;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class PositionRunner implements Runnable {
    public final int kind;
    public final Object target;
    public final long startTime;
    public final long endTime;

    public PositionRunner(Object target, long startTime, long endTime, int kind) {
        this.kind = kind;
        // target is untyped, so a mismatch between it and kind only fails at run time with a
        // ClassCastException.
        this.target = target;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0: {
                VideoPlayerView.a((VideoPlayerView) target, startTime, endTime);
                return;
            }
            default: {
                j2_2.i((j2_2) target, startTime, endTime);
                return;
            }
        }
    }
}
