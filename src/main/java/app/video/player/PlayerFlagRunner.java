/*
 * Runnable that passes the stored view and boolean flag to a static VideoPlayerView method when
 * run; kind 0 picks one method and any other kind the second. Both values are fixed at
 * construction.
 */
package app.video.player;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class PlayerFlagRunner implements Runnable {
    public final int kind;
    public final VideoPlayerView view;
    public final boolean enabled;

    public PlayerFlagRunner(VideoPlayerView videoPlayerView, boolean enabled, int kind) {
        this.kind = kind;
        this.view = videoPlayerView;
        this.enabled = enabled;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                VideoPlayerView.o(view, enabled);
                return;
            default:
                VideoPlayerView.c(view, enabled);
                return;
        }
    }
}
