/*
 * Forwards MAX native-ad callbacks for one CustomNativeAd through its static accessors. A
 * successful load stores the MaxAd, notifies the handler and then renders the supplied view, in
 * that order. Failures and clicks only notify the handler, and clicks are also reported to
 * AnalyticsHaiwi.
 */
package fun.jalnezo.qzuk.clche;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import fun.jalnezo.qzuk.clche.util.AnalyticsHaiwi;

/**
 * MAX native events of one CustomNativeAd: a loaded ad is kept and drawn, unless the ad was
 * closed while loading; failures and clicks go to the ad's listener.
 */
public class NativeAdListener extends MaxNativeAdListener {
    private final CustomNativeAd ad;

    public NativeAdListener(CustomNativeAd ad) {
        this.ad = ad;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd maxAd) {
        // The destroyed check comes first; without it, a late load would store and render an ad
        // that has already been closed.
        if (CustomNativeAd.isDestroyed(ad)) {
            return;
        }
        CustomNativeAd.setNativeAd(ad, maxAd);
        CustomNativeAd.getHandler(ad).onAdLoaded();
        CustomNativeAd.runRenderAd(ad, nativeAdView);
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        Log.e("AppLovinSdk-Native", "onNativeAdLoadFailed: " + error.getMessage());
        // Unlike the load path, this path does not check isDestroyed, so the handler hears of a
        // failure even after the ad was closed.
        CustomNativeAd.getHandler(ad).onAdError();
    }

    @Override
    public void onNativeAdClicked(MaxAd maxAd) {
        AnalyticsHaiwi.getInstance().AdClick("native");
        AnalyticsHaiwi.getInstance().AdClick(maxAd);
        CustomNativeAd.getHandler(ad).onAdClick();
    }
}
