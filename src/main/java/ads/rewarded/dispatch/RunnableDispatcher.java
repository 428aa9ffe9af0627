/*
 * Packs a deferred call into a Runnable: the constructor stores a target, an integer id, an
 * argument and an extra value, and run picks one of thirty fixed calls by the id and passes it the
 * three values cast to that call's types. Ids 0 to 28 each have their own call, and 29 or any
 * other id reaches the final default. The same three slots carry different types from case to
 * case, and none are checked until run, so a mismatch surfaces as ClassCastException at that point
 * rather than at construction.
 */
package ads.rewarded.dispatch;

import android.content.Context;
import android.view.View;

import androidx.browser.customtabs.CustomTabsSession;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import app.rewarded.ShowAdTask;
import app.video.player.ClickUrlHandler;

import com.applovin.impl.a1_2;
import com.applovin.impl.d5;
import com.applovin.impl.g4_2;
import com.applovin.impl.h_2;
import com.applovin.impl.l2_2;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.q4_2;
import com.applovin.impl.r1_2;
import com.applovin.impl.r4_2;
import com.applovin.impl.s3_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.MaxError;
import com.my.target.ab;
import com.my.target.c3_2;
import com.my.target.common.MyTargetConfig;
import com.my.target.g6;
import com.my.target.h0;
import com.my.target.h8;
import com.my.target.i7;
import com.my.target.ib;
import com.my.target.l;
import com.my.target.l3_2;
import com.my.target.m;
import com.my.target.nativeads.banners.NativeBanner;
import com.my.target.nativeads.banners.NativePromoBanner;
import com.my.target.r7;
import com.my.target.t;
import com.my.target.y1_2;
import com.my.tracker.campaign.CampaignService;
import com.ogury.ad.internal.h1;
import com.ogury.ad.internal.v8;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;

import java.util.List;
import java.util.concurrent.Executor;

// Runs the call selected by the id with the stored target, argument and extra value.
public final class RunnableDispatcher implements Runnable {
    public final Object extra;
    public final int id;
    public final Object argument;
    public final Object target;

    /**
     * The order is target, id, argument, extra, unlike TaskDispatcher, whose constructor takes its
     * code first.
     */
    public RunnableDispatcher(Object target, int id, Object argument, Object extra) {
        this.id = id;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // The fields are copied into locals once, so every case reads the same three values.
        Object extraValue = this.extra;
        Object argumentValue = this.argument;
        Object targetValue = this.target;
        switch (this.id) {
            case 0:
                RewardedAdEventListenerNotifications.m((EventListener) argumentValue, (RewardedAdEventListenerNotifications) targetValue, (Throwable) extraValue);
                return;
            case 1:
                MraidPresenterImpl.k((MraidPresenterImpl) targetValue, (View) argumentValue, (Context) extraValue);
                return;
            case 2:
                ((ab)targetValue).a((String) argumentValue, (Context) extraValue);
                return;
            case 3:
                ((c3_2)targetValue).c((g6)argumentValue, (Context) extraValue);
                return;
            case 4:
                ((h8)targetValue).a((r7) argumentValue, (Context) extraValue);
                return;
            case 5:
                // Ids 5 and 6 call the same name on i7; the NativePromoBanner or NativeBanner cast
                // decides at compile time which overload runs, and here target holds a String
                // rather than an object being called.
                i7.a((String) targetValue, (NativePromoBanner) argumentValue, (Context) extraValue);
                return;
            case 6:
                i7.a((String) targetValue, (NativeBanner) argumentValue, (Context) extraValue);
                // From here on some cases use break instead of return; because nothing follows the
                // switch, both end run the same way.
                break;
            case 7:
                ((ib)targetValue).a((Context) argumentValue, (h0) extraValue);
                break;
            case 8:
                ((l)targetValue).a((t) argumentValue, (m) extraValue);
                break;
            case 9:
                ((l)targetValue).b((g6) argumentValue, (Context) extraValue);
                break;
            case 10:
                l3_2.c((l3_2)targetValue, (g6) argumentValue, (Context) extraValue);
                break;
            case 11:
                ((y1_2)targetValue).c((MyTargetConfig) argumentValue, (Context) extraValue);
                break;
            case 12:
                // Id 12 clears clickedFlag first, so the flag is already false even if a later
                // step throws; the Runnable goes to the consumer only when it is not null, and the
                // extra string is logged under the VAST domain as an invalid URL.
                ClickUrlHandler vastClickThroughHandler = (ClickUrlHandler) targetValue;
                vastClickThroughHandler.clickedFlag.set(false);
                Objects.onNotNull((Runnable) argumentValue, new app.consumers.RunnableConsumer(25));
                vastClickThroughHandler.logger.error(LogDomain.VAST, "Seems to be an invalid URL: " + ((String) extraValue), new Object[0]);
                break;
            case 13:
                // extra must be a ShowAdTask; any other Runnable throws
                // ClassCastException.
                CampaignService.a((CampaignService) targetValue, (String) argumentValue, (ShowAdTask) extraValue);
                return;
            case 14:
                // Ids 14 and 15 pass extra through as a plain Object, so no cast can fail on it.
                h1.a((h1) targetValue, (function.ValueCallback) argumentValue, extraValue);
                return;
            case 15:
                v8.a((v8) targetValue, (function.ValueCallback) argumentValue, extraValue);
                return;
            case 16:
                // Ids 16 to 19 reach media3 EventDispatcher helpers; 16 and 19 both take a Format
                // and a DecoderReuseEvaluation.
                AudioRendererEventListener.EventDispatcher.h((AudioRendererEventListener.EventDispatcher) targetValue, (Format) argumentValue, (DecoderReuseEvaluation) extraValue);
                return;
            case 17:
                DrmSessionEventListener.EventDispatcher.e((DrmSessionEventListener.EventDispatcher) targetValue, (DrmSessionEventListener) argumentValue, (Exception) extraValue);
                return;
            case 18:
                MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) targetValue, (MediaSourceEventListener) argumentValue, (MediaLoadData) extraValue);
                return;
            case 19:
                VideoRendererEventListener.EventDispatcher.h((VideoRendererEventListener.EventDispatcher) targetValue, (Format) argumentValue, (DecoderReuseEvaluation) extraValue);
                return;
            case 20:
                a1_2.c((a1_2) targetValue, (com.applovin.impl.sdk.ad.b) argumentValue, (CustomTabsSession) extraValue);
                break;
            case 21:
                a1_2.a((a1_2) targetValue, (List) argumentValue, (CustomTabsSession) extraValue);
                break;
            case 22:
                com.applovin.impl.adview.a_2.o((com.applovin.impl.adview.a_2) targetValue, (String) argumentValue, (String) extraValue);
                break;
            case 23:
                d5.e((d5) targetValue, (r4_2) argumentValue, (q4_2.a_2) extraValue);
                break;
            case 24:
                g4_2.a((g4_2) targetValue, (Executor) argumentValue, (g4_2.b) extraValue);
                break;
            case 25:
                // Here target is a MaxAdReviewListener handed to a static method, not the object
                // being called.
                l2_2.B((MaxAdReviewListener) targetValue, (String) argumentValue, (MaxAd) extraValue);
                break;
            case 26:
                MaxAdViewImpl.m((MaxAdViewImpl) targetValue, (com.applovin.impl.mediation.ads.a_2.a_3) argumentValue, (h_2) extraValue);
                break;
            case 27:
                MaxFullscreenAdImpl.b.a((MaxFullscreenAdImpl.b) targetValue, (String) argumentValue, (MaxError) extraValue);
                break;
            case 28:
                r1_2.o((r1_2) targetValue, (com.applovin.impl.b) argumentValue, (g4_2) extraValue);
                return;
            default:
                // Reached by id 29 and by any other unmatched value, such as 30 or -1; extra must
                // be a Runnable.
                s3_2.d((s3_2) targetValue, (String) argumentValue, (Runnable) extraValue);
                return;
        }
    }
}
