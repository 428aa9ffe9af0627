/*
 * Runnable that hands the stored player and an int value to one of two static VideoPlayerView
 * methods; kind 0 picks the first, any other kind the second. The value is captured at
 * construction, not read at run time.
 */
package app.video.player;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class PlayerViewRunner implements Runnable {
    public final int kind;
    public final VideoPlayerView view;
    public final int value;

    public PlayerViewRunner(VideoPlayerView videoPlayerView, int value, int kind) {
        this.kind = kind;
        this.view = videoPlayerView;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                VideoPlayerView.b(view, value);
                return;
            default:
                VideoPlayerView.f(view, value);
                return;
        }
    }
}
