/*
 * Calls one of two static VastVideoAdPlayerView helpers on the held player view when run: d for
 * kind 0 and b for any other kind.
 */
package app.video;

import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class VideoPlayerTask implements Runnable {
    public final VastVideoAdPlayerView playerView;
    public final int kind;
    public VideoPlayerTask(VastVideoAdPlayerView playerView,int kind){
        this.kind = kind;
        this.playerView = playerView;

    }

    @Override
    public final void run() {
        switch(this.kind){
            case 0:
                VastVideoAdPlayerView.d(this.playerView);
                break;
            default:
                VastVideoAdPlayerView.b(this.playerView);
                break;
        }
    }
}
