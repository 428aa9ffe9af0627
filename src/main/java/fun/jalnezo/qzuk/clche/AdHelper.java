/*
 * Static entry point for the ad layer. It holds the shared AdConfig2 in adData, the MAX revenue
 * listener and the current interstitial. It forwards show, hide and destroy calls to
 * BannerManager, InterstitialAd, RewardVideoAdManager, ExampleAppOpenManager and AdStateHolder.
 * init registers the activity callbacks, passes the application context to PersistenceData and
 * AnalyticsHaiwi, stores the online flag and completion handler, then starts AppLovin
 * initialization with SDKKEY. One of the initArgs overloads should run before any show call,
 * because banners read adData.secretKey and interstitials read adData.placementId when they are
 * created.
 */
package fun.jalnezo.qzuk.clche;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import bwdwz.fxu.kq.CompletionHandler;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import app.ads.AdEventListener;
import app.jsbridge.NativeActionRunnable;
import app.video.player.ClickRunnable;
import fun.jalnezo.qzuk.clche.util.AnalyticsHaiwi;
import fun.jalnezo.qzuk.clche.util.PersistenceData;
import nativead.AdStateHolder;

import java.lang.ref.WeakReference;

public class AdHelper {


    /**
     * Set only through setAppOpenManager; while it is null, showSplashAd does nothing and never
     * calls its listener.
     */
    private static ExampleAppOpenManager appOpenManager;

    /**
     * Read by addAdTag, which does nothing unless this reference is set and its activity has not
     * been collected.
     */
    public static WeakReference<Activity> currentActivityWeakReference;
    /**
     * Replaced by every showInterstitialAd call, so runDestroyAll reaches only the most recent
     * interstitial.
     */
    private static InterstitialAd mInterstitialAd;
    public static final String TAG = "MAXAD";

    /**
     * Null until initMaxAdRevenueListener runs from initSdk. Banners, native loaders and app-open
     * ads take whatever value it has when they are built, so ads created earlier get null.
     */
    public static MaxAdRevenueListener maxAdRevenueListener = null;

    private static Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new AdActivityCallbacks();//监听activity


    /**
     * Each initArgs overload swaps in a new object rather than editing this one, so code still
     * holding the old instance keeps the old values.
     */
    public static AdConfig2 adData = new AdConfig2();

    public static boolean IS_SINGULAR_INITED = false;//是否初始化singular归因


    public static final String APP_ID = "777";//appId


    /**
     * Passed to the AppLovin initialization builder in initSdk; it must hold the real key before
     * init is called.
     */
    public static String SDKKEY = "YOUR_APPLOVIN_SDK_KEY";

    static boolean onlineversion = false;

    public static void SingularInited() {
        IS_SINGULAR_INITED = true;
    }


    /**
     * Calls BannerManager directly on the calling thread, so it must run on the UI thread; hideAll
     * posts its work to the main looper instead.
     */
    public static void hideAllBanners() {
        runHideAll();
    }


    public static void addAdTag() {
        if (currentActivityWeakReference != null && currentActivityWeakReference.get() != null){
            currentActivityWeakReference.get().runOnUiThread(new NativeActionRunnable(5));
        }
    }


    public static void destroyAllAds() {
        runDestroyAll();
    }


    public static void showAllBanners() {
        runShowAll();
    }


    /**
     * Only type 1 with a non-empty signKey copies signKey into secretKey, the banner ad unit id;
     * any other type leaves the config alone. The new id is used only when BannerManager next
     * builds a BannerAd, because an existing banner is just reloaded.
     */
    public static void changeBannerType(int bannerType) {
        if (bannerType == 1 && !TextUtils.isEmpty(adData.signKey)) {
            adData.secretKey = adData.signKey;
        }
    }


    /**
     * Posts to the main looper, so it may be called from any thread; showAll and hideAll work the
     * same way.
     */
    public static void clear() {
        new Handler(Looper.getMainLooper()).post(new ClickRunnable(10));
    }


    public static void setAppOpenManager(ExampleAppOpenManager manager) {
        appOpenManager = manager;
    }


    private static String getNativeTopOnPlacementID() {
        return adData.clientKey;
    }


    public static void hideAll() {
        new Handler(Looper.getMainLooper()).post(new ClickRunnable(11));
    }


    /**
     * The flag and handler are stored before initSdk because SDK initialization finishes later,
     * through SdkInitListener.
     */
    public static void init(Application context, CompletionHandler<String> handler, boolean onlineversion) {
        context.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);

        PersistenceData.getInstance().setContext(context);
        AnalyticsHaiwi.getInstance().initContenx(context);

        AdHelper.onlineversion = onlineversion;

        initHandler = handler;

        initSdk(context);
    }

    static CompletionHandler<String> initHandler;

    /**
     * Restores the default configuration and discards any keys set by the other overloads.
     */
    public static void initArgs() {

        adData = new AdConfig2();
    }


    public static void initMaxAdRevenueListener(Context context) {
        maxAdRevenueListener = new InterstitialAdListener(context);
    }


    /**
     * Repeats the context setup from init so it can also be called on its own. The revenue
     * listener is created before the SDK starts, so ads built afterwards receive it.
     */
    public static void initSdk(Context context) {

        PersistenceData.getInstance().setContext(context);
        AnalyticsHaiwi.getInstance().initContenx(context);

        initMaxAdRevenueListener(context);

        AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(SDKKEY)
                .setMediationProvider(AppLovinMediationProvider.MAX)
                .build();


        AppLovinSdk.getInstance( context).initialize(initConfig, new SdkInitListener(context));

    }


    /**
     * Compares the current display size in pixels, and a square screen counts as portrait. For
     * 2340 by 1080 it returns true; for 1080 by 2340 it returns false.
     */
    public static boolean isScreenLandscape(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();

        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels > metrics.heightPixels;
    }


    /**
     * Destroys the interstitial, then closes the banner, which also fires onAdClose on the banner
     * status listener.
     */
    private static void runDestroyAll() {
        if (mInterstitialAd != null) {
            mInterstitialAd.destory();
        }

        BannerManager.getInstace().closeBannerAd();
    }

    private static void runHideAll() {
        BannerManager.getInstace().setVisible(false);
    }

    private static void runShowAll() {
        BannerManager.getInstace().setVisible(true);
    }


    public static void openAdDebugView(Application context) {
        AppLovinSdk.getInstance( context ).showMediationDebugger();
    }


    public static void preLoad(Activity activity) {
        RewardVideoAdManager.getInstance().setActivity(activity);
        RewardVideoAdManager.getInstance().preloadAd();
    }


    public static void getAdIdInfo(Application context, CompletionHandler<String> handler) {
    }


    public static void setBannerListener(AdEventListener listener) {
        BannerManager.getInstace().setBannerAdStatusListener(listener);
    }


    public static void showAll() {
        new Handler(Looper.getMainLooper()).post(new ClickRunnable(9));
    }


    /**
     * BannerManager does not keep the gravity argument; it always lays the banner out with
     * Gravity.BOTTOM.
     */
    public static void showBannerAds(Activity activity, LinearLayout linearLayout, int gravity, View.OnClickListener listener, String sceneName) {
        BannerManager.getInstace().showBanner(activity,linearLayout,gravity,listener,sceneName);
    }


    /**
     * The first call adds a full-size container to the activity content frame. It is white at
     * alpha 0xEE (about 93% opaque), invisible, and moved 4000 pixels left so the ad loads off
     * screen; isInited stops a second container being added. The listener is replaced on every
     * call. When AdStateHolder is ready, the container is moved back to x 0, shown, and onAdShow
     * fires; otherwise another load starts and nothing is shown this time.
     */
    public static void showFullNativeAd(Activity activity, AdEventListener handler, Integer timeout) {

        AdStateHolder.timeout = timeout;

        if (!AdStateHolder.isInited) {
            AdStateHolder.activityRef = new WeakReference<>(activity);

            FrameLayout viewGroup = activity.findViewById(android.R.id.content);

            AdStateHolder.container = new FrameLayout(activity);

            //半透明背景
            AdStateHolder.container.setBackgroundColor(0xEEFFFFFF);

            AdStateHolder.container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            AdStateHolder.container.setVisibility(View.INVISIBLE);

            viewGroup.addView(AdStateHolder.container);

            AdStateHolder.container.setX(-4000);

            AdStateHolder.loadAd();

            AdStateHolder.isInited = true;
        }

        AdStateHolder.listener = handler;


        if (AdStateHolder.isReady) {
            AdStateHolder.container.setVisibility(View.VISIBLE);
            AdStateHolder.container.setX(0.0F);
            AdStateHolder.listener.onAdShow();
        } else {
            AdStateHolder.loadAd();
        }
    }


    /**
     * Each call builds a new InterstitialAd, which takes adData.placementId as its unit id, sets
     * its show flag and starts a load, so nothing is reused between calls.
     */
    public static void showInterstitialAd(Activity activity, String sceneName, AdEventListener handler) {

        Log.d("ADLOGIC", "showInterstitialAd: ");
        mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.showInterstitialAd(activity, adData.placementId, sceneName, handler);
    }

    public static void showNativeAd(Activity activity, AdEventListener handler) {

    }

    public static void showRewardVideoAd(Activity activity, CompletionHandler<String> completionHandler, String sceneName) {
        RewardVideoAdManager.getInstance().showAd(activity, completionHandler, sceneName);
    }


    /**
     * When appOpenManager is unset, this returns without calling the listener, so a caller waiting
     * for a callback gets none.
     */
    public static void showSplashAd(AdEventListener adStatusListener) {

        Log.d(TAG, "showSplashAd: 11111111111");
        if (appOpenManager != null) {

            Log.d(TAG, "showSplashAd: 22222222222");
            appOpenManager.showAd(adStatusListener);
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so any missing value is replaced before the
     * config is built; for example, an empty placementId becomes "2".
     */
    public static void initArgs(String appId, String placementId, String secretKey, String source, String signKey) {

        appId = TextUtils.isEmpty(appId) ? "1" : appId;

        placementId = TextUtils.isEmpty(placementId) ? "2" : placementId;

        secretKey = TextUtils.isEmpty(secretKey) ? "2" : secretKey;

        source = TextUtils.isEmpty(source) ? "3" : source;

        signKey = TextUtils.isEmpty(signKey) ? "3" : signKey;

        adData = new AdConfig2(appId, placementId, secretKey, source, signKey);
    }

    public static void showRewardVideoAd(Activity activity, CompletionHandler<String> completionHandler, String sceneName, AdEventListener adEventListener) {
        RewardVideoAdManager.getInstance().showAd(activity, completionHandler, sceneName, adEventListener);
    }

    /**
     * Unlike the five-argument overload, no defaults are substituted, and the signKey argument is
     * overwritten by trackingId right after construction.
     */
    public static void initArgs(String appId, String placementId, String secretKey, String source, String signKey, String trackingId) {
        adData = new AdConfig2(appId, placementId, secretKey, source, signKey);

        adData.signKey = trackingId;
    }
}
