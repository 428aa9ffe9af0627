/*
 * Packages one deferred call to one of thirteen static SDK entry points as a Runnable. A
 * constructor stores up to four arguments and an opcode. Later, run() casts each stored field back
 * to the parameter type its target expects and forwards it. The fields are final, so posting the
 * same instance again repeats the same call. Which slot holds which argument is decided per case,
 * not by the field names. A value of the wrong type fails with a ClassCastException only when
 * run() executes, not when the object is built.
 */
package ads.dispatch;

import android.content.Context;
import android.net.Uri;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.impl.c;
import com.chartboost.sdk.impl.u2_2;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.G6;
import com.inmobi.media.S7;
import com.inmobi.media.f5;
import com.inmobi.media.h_2;
import com.inmobi.media.hd;
import com.inmobi.media.id;
import com.inmobi.media.z6;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

import io.appmetrica.analytics.impl.D0_2;
import io.appmetrica.analytics.plugins.PluginErrorDetails;
import io.bidmachine.iab.mraid.MraidPlacementType;
import io.bidmachine.media3.exoplayer.source.MediaLoadData;
import io.bidmachine.media3.exoplayer.source.MediaSource;
import io.bidmachine.media3.exoplayer.source.MediaSourceEventListener;
import io.bidmachine.rendering.internal.j;
import io.bidmachine.util.Executable;

import org.json.JSONObject;

public final class DelegateRunnable implements Runnable {

    /**
     * Generic argument slots read by run(). Which one becomes the target's first parameter varies
     * by case; case 8, for instance, passes key before receiver.
     */
    public final Object receiver;
    public final Object payload;
    public final Object key;
    public final Object listener;
    /**
     * Picks the branch in run(). Values 0 to 11 select a specific call, and every other value,
     * negative ones included, falls through to the default branch.
     */
    public final int opcode;

    /**
     * Stores arguments in receiver, payload, key, listener order for any opcode. Nothing checks
     * that they match the casts run() will later apply.
     */
    public DelegateRunnable(
            Object receiver,
            Object payload,
            Object key,
            Object listener,
            int opcode) {
        this.opcode = opcode;
        this.receiver = receiver;
        this.payload = payload;
        this.key = key;
        this.listener = listener;
    }

    /**
     * Fixes opcode 11. The smash listener goes into listener and the id string into key, the
     * reverse of the parameter order here, which matches how case 11 unpacks them.
     */
    public DelegateRunnable(
            IronSourceNativeAdAdapter nativeAdAdapter,
            JSONObject adData,
            NativeAdSmashListener nativeAdSmashListener,
            String advId) {
        this.opcode = 11;
        this.receiver = nativeAdAdapter;
        this.payload = adData;
        this.listener = nativeAdSmashListener;
        this.key = advId;
    }


    /**
     * Fixes opcode 8, mapping contents to key, the pinger to receiver, the JSON to payload and
     * packetSize to listener, as case 8 expects.
     */
    public DelegateRunnable(
            String contents,
            S7 currentPinger,
            JSONObject latencyJson,
            String packetSize) {
        this.opcode = 8;
        this.key = contents;
        this.receiver = currentPinger;
        this.payload = latencyJson;
        this.listener = packetSize;
    }

    /**
     * Takes key and listener before payload, unlike the first constructor. String is narrower than
     * Object, so a call whose second and third arguments are statically String picks this
     * overload, and its second argument lands in key, not payload. This layout fits cases 1 and 2,
     * which read two strings from key and listener and the remaining object from payload.
     */
    public DelegateRunnable(
            Object receiver,
            String key,
            String listener,
            Object payload,
            int opcode) {
        this.opcode = opcode;
        this.receiver = receiver;
        this.key = key;
        this.listener = listener;
        this.payload = payload;
    }

    // Runs the deferred SDK call selected by opcode with the stored arguments.
    @Override
    public final void run() {
        switch (this.opcode) {
        case 0:
            c.a( ((Ad) this.receiver), ((c) this.payload), ((String) this.key), ((String) this.listener));
            return;
        case 1:
            u2_2.a((u2_2) this.receiver, (String) this.key, (String) this.listener, (StartCallback) this.payload);
            return;
        case 2:
            D0_2.a((D0_2)this.receiver, (String)this.key, (String)this.listener, (PluginErrorDetails)this.payload);
            return;
        case 3:
            MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) this.receiver, (MediaSourceEventListener) this.payload, (MediaSource.MediaPeriodId) this.key, (MediaLoadData) this.listener);
            return;
        case 4:
            io.bidmachine.rendering.internal.adform.html.a_2.o((io.bidmachine.rendering.internal.adform.html.a_2) this.receiver, (MraidPlacementType) this.payload, (String) this.key, (String) this.listener);
            return;
        case 5:
            j.b((j) this.receiver, (Context) this.payload, (Uri) this.key, (Executable) this.listener);
            return;
        case 6:
            DefaultScheduler.b((DefaultScheduler) this.receiver, (TransportContext) this.payload, (TransportScheduleCallback) this.key, (EventInternal) this.listener);
            return;
        case 7:
            G6.a((G6) this.receiver, (Context) this.payload, (String) this.key, (z6) this.listener);
            return;
        // Unlike the neighbouring cases, the target's first argument here comes from key and its
        // second from receiver.
        case 8:
            S7.a((String) this.key, (S7) this.receiver, (JSONObject) this.payload, (String) this.listener);
            return;
        case 9:
            hd.b((h_2) this.receiver, (AdConfig) this.payload, (id) this.key, (f5) this.listener);
            return;
        case 10:
            InMobiSdk.a((Context) this.receiver, (SdkInitializationListener) this.payload, (String) this.key, (JSONObject) this.listener);
            return;
        // Reads listener before key, mirroring how the opcode-11 constructor filled them.
        case 11:
            IronSourceNativeAdAdapter.a((IronSourceNativeAdAdapter) this.receiver, (JSONObject) this.payload, (NativeAdSmashListener) this.listener, (String) this.key);
            return;
        // Any opcode not matched above lands here. An unexpected opcode therefore calls this
        // target with whatever the slots hold rather than being rejected.
        default:
            LevelPlayNativeAd.b((LevelPlayNativeAd) this.receiver, (AdapterNativeAdData) this.payload,(AdapterNativeAdViewBinder) this.key, (AdInfo) this.listener);
            return;
        }
    }
}
