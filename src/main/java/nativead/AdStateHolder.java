/*
 * Static, app-wide state for a single native ad. loadAd creates the MAX loader once, from the
 * first live activity, and the loading flag stops overlapping loads. The listener draws a loaded
 * ad plus a close image into container and sets isReady. close empties and hides container and
 * immediately starts the next load. The load, error, click and close events are forwarded to
 * listener when one is set.
 */
package nativead;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import app.ads.AdEventListener;
import fun.jalnezo.qzuk.clche.AdHelper;
import fun.jalnezo.qzuk.clche.R;
import fun.jalnezo.qzuk.clche.util.AnalyticsHaiwi;

import java.lang.ref.WeakReference;

/**
 * State of the full-screen native ad that AdHelper.showFullNativeAd shows. The ad (unit
 * AdHelper.adData.clientKey) is loaded into the off-screen container; once drawn it is ready,
 * and AdHelper moves the container on screen. Its close image hides the container again and
 * loads the next ad.
 */
public final class AdStateHolder {
    /** The server value AdHelper passes in ("dc_h2_cprec"); nothing here reads it. */
    public static Integer timeout;
    /**
     * Not read or written here.
     */
    public static boolean isInited;
    /**
     * Set to true only when an ad is drawn; cleared by close and by a failed load.
     */
    public static boolean isReady;
    public static WeakReference<Activity> activityRef;
    /**
     * Must be set before a load completes and before close runs, since both use it directly.
     */
    public static FrameLayout container;
    public static AdEventListener listener;

    private static MaxNativeAdLoader loader;
    /**
     * True from loadAd until either load callback runs, so a second loadAd in between is ignored.
     */
    private static boolean loading;

    private AdStateHolder() {
    }

    public static void loadAd() {
        Activity activity = activityRef == null ? null : activityRef.get();
        // With no live activity nothing is loaded and loading stays false, so a later call can try
        // again.
        if (activity == null || loading) {
            return;
        }
        loading = true;
        // The loader keeps the activity it was first built with, even if activityRef later points
        // elsewhere.
        if (loader == null) {
            loader = new MaxNativeAdLoader(AdHelper.adData.clientKey, activity);
            loader.setRevenueListener(AdHelper.maxAdRevenueListener);
            loader.setNativeAdListener(new Listener());
        }
        loader.loadAd();
    }

    static void close() {
        // Hidden, moved off to the left and emptied, which undoes the move on screen.
        container.setVisibility(View.INVISIBLE);
        container.setX(-4000);
        container.removeAllViews();
        isReady = false;
        if (listener != null) {
            listener.onAdClose();
        }
        // Starts the next load right away, so another ad can be ready for the next show.
        loadAd();
    }

    private static final class Listener extends MaxNativeAdListener {
        @Override
        public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
            loading = false;
            // Removes the previous ad and its close image before the new ones are added.
            container.removeAllViews();
            container.addView(nativeAdView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            ImageView close = new ImageView(container.getContext());
            // LayoutParams sizes and margins are raw pixels, so the close image's size on screen
            // varies with screen density.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(80, 80);
            params.topMargin = 30;
            params.leftMargin = 30;
            close.setImageResource(R.mipmap.ad_close_logo);
            close.setOnClickListener(v -> close());
            // Added after the ad view, so it draws on top of the ad and receives taps first.
            container.addView(close, params);
            isReady = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        }

        @Override
        public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
            // There is no retry here; the next loadAd or close starts a new load.
            loading = false;
            isReady = false;
            if (listener != null) {
                listener.onAdError();
            }
        }

        @Override
        public void onNativeAdClicked(MaxAd ad) {
            // The click is recorded as "native" before the listener is told.
            AnalyticsHaiwi.getInstance().AdClick("native");
            if (listener != null) {
                listener.onAdClick();
            }
        }
    }
}
