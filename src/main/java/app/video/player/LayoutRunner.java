/*
 * Runnable that passes the stored left and top values with its group to a static method when run;
 * kind 0 sends them to VideoPlayerView's method, any other kind to VastElementView's.
 */
package app.video.player;

import android.view.ViewGroup;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class LayoutRunner implements Runnable {
    public final int kind;
    public final ViewGroup group;
    public final int left;
    public final int top;

    public LayoutRunner(ViewGroup group, int left, int top, int kind) {
        this.kind = kind;
        this.group = group;
        this.left = left;
        this.top = top;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                VideoPlayerView.r((VideoPlayerView) group, left, top);
                return;
            default:
                // group must be a VastElementView here, or the cast throws ClassCastException.
                VastElementView.a((VastElementView) group, left, top);
        }
    }
}
