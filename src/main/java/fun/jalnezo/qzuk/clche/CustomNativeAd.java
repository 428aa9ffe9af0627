/*
 * Shows a small MAX native ad pinned near the bottom-right corner of the activity, with its own
 * close button. The constructor saves the listener and a weak activity reference, then posts a
 * NativeAdTask to the UI thread. loadAd creates a MaxNativeAdLoader whose NativeAdListener
 * receives the results. The static getters and setters give other classes access to the loader,
 * ad, container and destroyed flag, and runRenderAd places a rendered view.
 */
package fun.jalnezo.qzuk.clche;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import app.ads.AdEventListener;
import app.stream.LogUtil;
import fun.jalnezo.qzuk.clche.util.AnalyticsHaiwi;

import java.lang.ref.WeakReference;

public class CustomNativeAd {

    private final String TAG = "AppLovinSdk-Native";

    private AdEventListener handler;

    /**
     * Set only by close, and read by other classes through isDestroyed.
     */
    private boolean isDestory = false;
    private MaxNativeAdLoader nativeAdLoader;

    /**
     * Filled in through setNativeAd; close destroys it through the loader before destroying the
     * loader itself.
     */
    private MaxAd nativeAd = null;
    /**
     * Filled in through setNativeAdContainer; renderAd needs it to be non-null.
     */
    private FrameLayout nativeAdContainer = null;
    private WeakReference<Activity> mWeakReference;


    public CustomNativeAd(Activity activity, AdEventListener handler) {
        this.handler = handler;
        mWeakReference = new WeakReference<>(activity);

        activity.runOnUiThread(new NativeAdTask(this,0));
    }

    public static AdEventListener getHandler(CustomNativeAd ad) {
        return ad.handler;
    }

    public static boolean isDestroyed(CustomNativeAd ad) {
        return ad.isDestory;
    }

    public static WeakReference<Activity> getWeakReference(CustomNativeAd ad) {
        return ad.mWeakReference;
    }

    public static MaxAd getNativeAd(CustomNativeAd ad) {
        return ad.nativeAd;
    }

    public static FrameLayout getNativeAdContainer(CustomNativeAd ad) {
        return ad.nativeAdContainer;
    }

    public static MaxNativeAdLoader getNativeAdLoader(CustomNativeAd ad) {
        return ad.nativeAdLoader;
    }

    public static void setNativeAd(CustomNativeAd ad, MaxAd nativeAd) {
        ad.nativeAd = nativeAd;
    }

    public static void setNativeAdContainer(CustomNativeAd ad, FrameLayout nativeAdContainer) {
        ad.nativeAdContainer = nativeAdContainer;
    }

    public static void runRenderAd(CustomNativeAd ad, View view) {
        ad.renderAd(view);
    }


    /**
     * Returns this for chaining. Each call replaces nativeAdLoader, and the revenue listener is
     * whatever AdHelper holds at that moment.
     */
    public CustomNativeAd loadAd(String adUnitId) {
        LogUtil.log("loadAd: ",adUnitId,TAG);

        if (mWeakReference == null) {
            return this;
        }


        nativeAdLoader = new MaxNativeAdLoader( adUnitId, mWeakReference.get() );
        nativeAdLoader.setNativeAdListener( new NativeAdListener(this) );
        nativeAdLoader.setRevenueListener( AdHelper.maxAdRevenueListener);
        nativeAdLoader.loadAd();

        return this;
    }


    /**
     * Only starts a load; the view appears when renderAd runs.
     */
    public void showAd(String adUnitId) {
        this.loadAd(adUnitId);
    }

    private void addCloseBtn(ViewGroup viewGroup) {

        ImageView imageView = new ImageView(mWeakReference.get());

        // Sizes are raw pixels: a 40 pixel icon at left 160 reaches 200, the right edge of the 200
        // pixel ad view, so it sits in the view's top-right corner.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(40, 40);
        layoutParams.topMargin = 15;
        layoutParams.leftMargin = 160;
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(R.mipmap.ad_close_logo);

        imageView.setOnClickListener(new CloseClickListener(this));

        viewGroup.addView(imageView);
    }

    /**
     * Both show and hide post to the UI thread and throw if the activity has been collected.
     */
    public void show() {

        mWeakReference.get().runOnUiThread(new NativeAdTask(this, 2));
    }

    public void hide() {

        mWeakReference.get().runOnUiThread(new NativeAdTask(this, 1));
    }

    /**
     * isDestory is set before the view is removed, and the loader and its ad are destroyed.
     * onAdClose fires even when no container was ever attached.
     */
    public void close() {
        isDestory = true;
        if (nativeAdLoader != null) {
            if (nativeAd != null) {
                nativeAdLoader.destroy(nativeAd);
            }
            nativeAdLoader.destroy();
        }

        if (nativeAdContainer != null) {

            // Requires the activity to still be alive, because the container is removed from its
            // content frame.
            FrameLayout viewGroup = mWeakReference.get().findViewById(android.R.id.content);

            viewGroup.removeView(nativeAdContainer);
        }

        handler.onAdClose();
    }

    /**
     * A null view is ignored, so no onAdShow is sent. Otherwise the view gets a 200 pixel square
     * placed 260 pixels in from the right and bottom edges. On a 1080 by 2340 screen, the margins
     * are 820 and 2080, leaving a 60 pixel gap on each side.
     */
    private void renderAd(View view) {

        if (view != null) {

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(200, 200);

            DisplayMetrics metrics = mWeakReference.get().getResources().getDisplayMetrics();

            layoutParams.leftMargin = metrics.widthPixels - 260;
            layoutParams.topMargin = metrics.heightPixels - 260;

            nativeAdContainer.addView(view, layoutParams);

            view.setVisibility(View.VISIBLE);


            // The cast requires the rendered view to be a ViewGroup.
            addCloseBtn((ViewGroup) view);


            // Analytics is recorded before the listener's onAdShow.
            AnalyticsHaiwi.getInstance().onAdShow("native");

            handler.onAdShow();
        }
    }

}
