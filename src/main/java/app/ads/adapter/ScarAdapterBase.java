/*
 * Abstract base for SCAR adapters. It gives them a shared ads error handler and a thread-safe map
 * of loaded ads keyed by placement. Subclasses supply the banner, rewarded and interstitial
 * loaders, and each loader takes the AdParams that names the placement plus a handler for its
 * result.
 */
package app.ads.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import app.ads2.AdParams;

import com.unity3d.scar.adapter.common.c;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the Unity SCAR (Google Mobile Ads) adapter: keeps the ads error handler given at
 * construction and the loaded ads by placement (AdParams.appId), which the load listeners fill.
 */
public abstract class ScarAdapterBase {
    public c errorHandler;
    /**
     * ConcurrentHashMap rejects null keys and values, so an ad whose appId is null cannot be
     * stored here.
     */
    public final ConcurrentHashMap<Object, Object> loadedAds = new ConcurrentHashMap<>();

    public ScarAdapterBase(c errorHandler) {
        this.errorHandler = errorHandler;
    }

    public abstract void loadBannerAd(Context context, RelativeLayout layout, AdParams adParams, int width, int height, ScarBannerAdHandler handler);

    public abstract void loadRewardedAd(Context context, AdParams adParams, ScarRewardedAdHandler handler);

    public abstract void loadInterstitialAd(Context context, AdParams adParams, ScarInterstitialAdHandler handler);
}
