/*
 * Runnable that invokes one of four static VideoPlayerView actions on the stored view, picked by
 * kind 0 to 2, with any other kind taking the fourth.
 */
package app.video.player;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class PlayerActionRunner implements Runnable {
    public final int kind;
    public final VideoPlayerView view;

    public PlayerActionRunner(VideoPlayerView videoPlayerView, int kind) {
        this.kind = kind;
        this.view = videoPlayerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                VideoPlayerView.e(view);
                return;
            case 1:
                VideoPlayerView.g(view);
                return;
            case 2:
                VideoPlayerView.m(view);
                return;
            // Kinds outside 0 to 2, negatives included, all run this action.
            default:
                VideoPlayerView.j(view);
                return;
        }
    }
}
