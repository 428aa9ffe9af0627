/*
 * Reports the state of a SurfaceHolder's surface to a VAST surface listener passed to accept. Kind
 * 0 reports the surface as available with its frame size, and any other kind reports it as
 * destroyed. Both cases are skipped when the holder has no surface.
 */
package app.video;

import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;

public final class SurfaceCallbackConsumer implements Consumer {
    public final int kind;
    public final SurfaceHolder holder;

    public SurfaceCallbackConsumer(SurfaceHolder target, int kind) {
        this.kind = kind;
        this.holder = target;
    }

    @Override
    public final void accept(Object listener) {


        switch (this.kind) {
            case 0:
                VastSurfaceHolder.OnSurfaceAvailableListener availableListener = (VastSurfaceHolder.OnSurfaceAvailableListener) listener;

                Surface surface = this.holder.getSurface();
                if (surface != null) {
                    Rect frame = this.holder.getSurfaceFrame();
                    // The size comes from the surface frame rectangle, so a frame from 0,0 to
                    // 1080,607 reports a width of 1080 and a height of 607.
                    availableListener.onSurfaceAvailable(surface, frame.width(), frame.height());
                }


                break;
            default:

                VastSurfaceHolder.OnSurfaceDestroyedListener destroyedListener = (VastSurfaceHolder.OnSurfaceDestroyedListener) listener;
                surface = this.holder.getSurface();
                if (surface != null) {

                    destroyedListener.onSurfaceDestroyed(surface);
                }
                break;
        }


    }

}
