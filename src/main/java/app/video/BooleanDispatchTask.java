/*
 * Calls one static helper, chosen by kind, with the held target and boolean flag, and is packed as
 * a Runnable so the call can be posted and run later. Kinds 0 to 10 each map to a different
 * library helper, and any other kind goes to IntentUtilsKt.b. The target must match the type its
 * kind casts to, or run throws ClassCastException.
 */
package app.video;

import android.content.Context;
import android.view.ViewGroup;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.applovin.impl.y3_2;
import com.inmobi.media.ca;
import com.inmobi.media.g4_2;
import com.inmobi.media.v8;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.yandex.mobile.ads.impl.fh;
import com.yandex.mobile.ads.impl.vf2;

import io.appmetrica.analytics.impl.Xb;
import io.bidmachine.util.Executable;
import io.bidmachine.util.appintents.IntentUtilsKt;

public final class BooleanDispatchTask implements Runnable {
    public final Object target;
    public final int kind;
    public final boolean flag;
    public BooleanDispatchTask(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }
    @Override
    public final void run() {

        // For example, kind 5 casts the target to a ViewGroup and passes it with the flag to
        // vf2.c.
        switch (kind){
            case 0:
                VastVideoAdPlayerView.c((VastVideoAdPlayerView) this.target, this.flag);
                break;
            case 1:
                AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher) this.target, this.flag);
                break;
            case 2:
                y3_2.j((y3_2)this.target, this.flag);
                break;
            case 3:
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.g((com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher)this.target, this.flag);
                break;
            case 4:
                fh.a_2.c((fh.a_2)this.target, this.flag);
                break;
            case 5:
                vf2.c((ViewGroup)this.target, this.flag);
                break;
            case 6:
                Xb.a((Xb) this.target, this.flag);
                break;
            case 7:
                io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher.e((io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher)this.target, this.flag);
                break;

            case 8:
                ca.a((Context)this.target, this.flag);
                break;
            case 9:
                // This helper takes an extra middle argument, which is passed as null.
                g4_2.a((g4_2)this.target, null,this.flag);
                break;
            case 10:
                v8.A((v8)this.target, this.flag);
                break;
            default:
                // Reached for any kind outside 0 to 10, negative values included.
                IntentUtilsKt.b((Executable)this.target, this.flag);
        }
    }
}
