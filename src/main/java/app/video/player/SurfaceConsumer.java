/*
 * Consumer that reports two stored int values together with the accepted object. Kinds 0 and 1
 * call static VideoPlayerView methods with a VideoPlayerView or Surface target and the object cast
 * to d. Any other kind reads the Surface from a SurfaceHolder target and passes it with the two
 * ints to an OnSurfaceChangedListener.
 */
package app.video.player;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.vastplayer.d;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;

public final class SurfaceConsumer implements Consumer {
    public final int kind;
    public final Object target;
    public final int format;
    public final int width;

    /**
     * The type of target depends on kind: VideoPlayerView for 0, Surface for 1, SurfaceHolder
     * otherwise.
     */
    public SurfaceConsumer(Object target, int format, int width, int kind) {
        this.kind = kind;
        this.target = target;
        this.format = format;
        this.width = width;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                VideoPlayerView.l((VideoPlayerView) target, format, width, (d) obj);
                return;
            case 1:
                VideoPlayerView.k((Surface) target, format, width, (d) obj);
                return;
            default:
                VastSurfaceHolder.OnSurfaceChangedListener onSurfaceChangedListener = (VastSurfaceHolder.OnSurfaceChangedListener) obj;
                Surface surface = ((SurfaceHolder) target).getSurface();
                // A holder with no surface yet makes the call a no-op, so the listener never sees
                // a null surface.
                if (surface != null) {
                    onSurfaceChangedListener.onSurfaceChanged(surface, format, width);
                    return;
                }
                return;
        }
    }
}
