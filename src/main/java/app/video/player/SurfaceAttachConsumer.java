/*
 * Consumer that hands the stored Surface, together with the accepted object cast to d, to one of
 * two static VideoPlayerView methods; kind 0 picks the first and any other kind the second.
 */
package app.video.player;

import android.view.Surface;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.vastplayer.d;

public final class SurfaceAttachConsumer implements Consumer {
    public final int kind;
    public final Surface surface;

    public SurfaceAttachConsumer(Surface surface, int kind) {
        this.kind = kind;
        this.surface = surface;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                // accept throws ClassCastException if obj is not a d.
                VideoPlayerView.i(surface, (d) obj);
                return;
            default:
                VideoPlayerView.q(surface, (d) obj);
                return;
        }
    }
}
