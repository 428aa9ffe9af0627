/*
 * Click listener that forwards a click to a static VideoPlayerView handler together with the
 * player it was built for; kind 0 picks one handler, any other kind the second.
 */
package app.video.player;

import android.view.View;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class PlayerClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoPlayerView view;

    public PlayerClickListener(VideoPlayerView videoPlayerView, int kind) {
        this.kind = kind;
        this.view = videoPlayerView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // this.view is the stored player and view is the clicked view; both are passed on.
                VideoPlayerView.t(this.view, view);
                return;
            default:
                VideoPlayerView.d(this.view, view);
                return;
        }
    }
}
