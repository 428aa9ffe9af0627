/*
 * Holds the shared state of one ad session. This includes weak references to the game activity and
 * the ad frame, the ad listeners and callbacks, and flags such as shown and clickCount that the
 * listeners read and set. It also has a reflection helper that calls classes looked up by name and
 * swallows any failure.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import bwdwz.fxu.kq.CompletionHandler;

import app.game.model.AppPrefs;
import app.game.model.GameDataFacade;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.List;

public final class AdSession {

    public com.smaato.sdk.core.remoteconfig.publisher.DownloadStore nativeAdHolder;
    public AdCallbackHandler bannerAd;
    public AdCallbackHandler interstitialAd;
    /**
     * BannerAdListener reads this as a FrameLayout and activityRef as a GameActivity2; being weak,
     * neither reference keeps its object alive.
     */
    public WeakReference frameRef;
    public WeakReference activityRef;
    public AdIdsCallback fullScreenCallback;
    public AdEventListener callback; // full-screen ad listener (splash), GameActivity
    public LoadingCallback loadingCallback;
    public long lastClickTime;
    public BannerAdListener bannerListener;
    public BannerAdListener interstitialListener;
    public List adTypes;
    public boolean bottomAligned;
    /**
     * While this is true, each banner click adds one to clickCount and the first-show layout
     * update is skipped.
     */
    public boolean clickTracking;
    public int clickCount;
    public int adIndex;
    public boolean loaded;
    public boolean fullScreenShown;
    public boolean ready;
    public boolean shown;

    /**
     * Creates an instance with the no-argument constructor and invokes the public method matching
     * types on it; any failure is logged and swallowed, so callers never see an exception.
     */
    public static void callByReflection(String className, String methodName, Class[] types, Object... args) {
        try {
            Class<?> clazz = Class.forName(className);
            Method method = clazz.getMethod(methodName, types);
            method.invoke(clazz.newInstance(), args);
        } catch (Exception e) {
            Log.d("ReflectionCall", "ERR: className :" + className + " m:" + methodName);
            // without the OAID helper, report an empty device id to the waiting handler
            if (methodName.equals("getDeviceIds") && className.equals("com.yywl.libs.oaid.MiitHelper"))
            {
                ((CompletionHandler) args[1]).complete("");
            }
        }
    }
    public final boolean isNewUserLimited() {
        // True only when adTypes lists "756", the user is new and appUserTime is below 100;
        // adTypes must be set before this is called.
        return this.adTypes.contains("756") && AppPrefs.getInstance().isNewuser() && AppPrefs.getInstance().appUserTime() < 100;
    }
    public final void showNativeAd(Activity activity) {
        callByReflection("fun.jalnezo.qzuk.clche.AdHelper", "showFullNativeAd", new Class[]{Activity.class, AdEventListener.class, Integer.class},
            activity,nativeAdHolder, GameDataFacade.getInstance().getServerAdConfig("dc_h2_cprec"));
    }
}
