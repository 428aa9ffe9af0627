/*
 * Sends ad analytics to Firebase Analytics and ad revenue to Singular through a lazily created
 * singleton. The constructor reads PersistenceData once to decide whether this is a new user. The
 * one-time events (first click, first show, first interstitial) check a persisted flag in
 * PersistenceData and then set it, so each fires at most once per install. initContenx must run
 * before events are logged, because it supplies the Context for Firebase and the SharedPreferences
 * used to batch impression revenue.
 */
package fun.jalnezo.qzuk.clche.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.room.util.Bundles;

import com.applovin.mediation.MaxAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularAdData;

import java.lang.reflect.Method;
import java.util.HashMap;

public class AnalyticsHaiwi {

    private static AnalyticsHaiwi instance;
    /**
     * Fixed when the singleton is built: true only if the install day, per PersistenceData, is
     * today's calendar day, and never reassigned afterwards, even if the process runs past
     * midnight.
     */
    boolean isNewUser = false;
    /**
     * Kept in memory only, so yywlFirstAdType is logged once per process, not once per install.
     */
    boolean isSend = false;
    private Context context;

    public AnalyticsHaiwi() {

        // PersistenceData needs its Context set first, since getApkInstallMillis opens
        // LocalStorageHelp with it.
        isNewUser = PersistenceData.getInstance().isNewUserWithTime();


    }

    public static void SingularRevenue(String adPlatform, String currency, double amount, String adUnitId, String network, String type) {

        SingularAdData adData = new SingularAdData(adPlatform, currency, amount);
        adData.withAdUnitId(adUnitId).withNetworkName(network).withAdType(type);
        Singular.adRevenue(adData);
    }

    /**
     * Loads className, looks up a public method with the given parameter types and invokes it on a
     * new instance made with the no-argument constructor. Any failure is logged and yields null,
     * and a void method also returns null.
     */
    public static Object call(String className, String method,
                              Class<?>[] parameterTypes,
                              Object... args) {
        try {
            Class<?> clazz = Class.forName(className);
            Method ml = clazz.getMethod(method, parameterTypes);
            return ml.invoke(clazz.newInstance(), args);
        } catch (Exception ex) {
            Log.d("ReflectionCall", "ERR: className :" + className + " m:" + method);
            return null;

        }
    }

    public static synchronized AnalyticsHaiwi getInstance() {
        if (instance == null) {
            instance = new AnalyticsHaiwi();
        }
        return instance;
    }

    public void initContenx(final Context context) {
        this.context = context;

        taichiPref = context.getApplicationContext().getSharedPreferences("TaichiTroasCache", Context.MODE_PRIVATE);
        taichiSharedPreferencesEditor = taichiPref.edit();
    }

    public void AdClick(MaxAd ad) {


    }

    private SharedPreferences taichiPref;
    private SharedPreferences.Editor taichiSharedPreferencesEditor;

    public void onAdShow(MaxAd maxAd, String adFormat) {

        // Any exception, including one from use before initContenx, is logged by the catch below,
        // and the remaining steps for this impression are skipped.
        try {
            if (maxAd != null) {
                double revenue = maxAd.getRevenue();
                Bundle params = new Bundle();
                params.putString("ad_platform", "applovin");//广告联盟
                params.putString("ad_source", maxAd.getNetworkName());//广告network
                params.putString("ad_format", maxAd.getFormat().getLabel());
                params.putString("ad_unit_name", maxAd.getAdUnitId());
                params.putString("currency", "USD");
                params.putDouble("value", maxAd.getRevenue());
                FirebaseAnalytics.getInstance(context).logEvent("ad_impression", params);
                FirebaseAnalytics.getInstance(context).logEvent("Ad_Impression_Revenue", params);
                // Revenue is batched in SharedPreferences until the running total reaches 0.01
                // USD. For example, a stored 0.004 plus 0.007 gives 0.011, which is logged and
                // resets the cache to 0, while 0.004 plus 0.003 stores 0.007 for the next
                // impression.
                float total = (float) (taichiPref.getFloat("TaichiTroasCache", 0) + revenue);
                if (total >= 0.01) {
                    Bundle bundle = new Bundle();
                    bundle.putDouble("value", total);
                    bundle.putString("currency", "USD");
                    FirebaseAnalytics.getInstance(context).logEvent("Total_Ads_Revenue_001", bundle);
                    taichiSharedPreferencesEditor.putFloat("TaichiTroasCache", 0);
                } else {
                    taichiSharedPreferencesEditor.putFloat("TaichiTroasCache", total);
                }
                // commit writes synchronously, so the updated total is on disk before Singular is
                // called.
                taichiSharedPreferencesEditor.commit();

                Log.d("Singular", "IS_SINGULAR_INITED onAdShow: " + maxAd.getRevenue());
                SingularRevenue("AppLovin", "USD", maxAd.getRevenue(), maxAd.getAdUnitId(), maxAd.getNetworkName(), maxAd.getFormat().getLabel());

            }
        } catch (Exception e) {
            Log.e("maxad", "onAdShow: ", e);
        }


    }

    public void AdClick(String name) {
        // Fires click_ad only for a new user and only until the FIRST_CLICKAD flag is saved, so at
        // most once per install.
        if (isNewUser && PersistenceData.getInstance().isAllowSendFirstClickAdEvent()) {
            Bundle bundle = Bundles.of("adType", name);
            FirebaseAnalytics.getInstance(context).logEvent("click_ad", bundle);
            PersistenceData.getInstance().savaeFirstClickAdFlag();
        }


    }

    public void onAdShow(String name) {
        if (!isSend) {
            isSend = true;
            Bundle bundle = Bundles.of("yywlFirstAdType", name);
            FirebaseAnalytics.getInstance(context).logEvent("yywlFirstAdType", bundle);
        }

        if (isNewUser && PersistenceData.getInstance().isAllowSendFirstShowAdEvent()) {
            Bundle bundle = Bundles.of("AdType", name);

            FirebaseAnalytics.getInstance(context).logEvent("first_ad", bundle);
            PersistenceData.getInstance().savaeFirstShowAdFlag();
        }
    }

    public void AdShow(String name, String sceneName) {

        // Maps ad types to event names; a name not in the map logs no event but still sets the
        // ad-show flag below.
        HashMap<String, String> map = new HashMap<String, String>() {{
            put("banner", "adyywl_banner");
            put("video", "adyywl_video");
            put("interstitial", "adyywl_in");
        }};


        if (map.containsKey(name)) {
            // first_chap is an extra one-time event for a new user's first interstitial, logged
            // before the regular adyywl_in event.
            if (isNewUser && name.equals("interstitial")) {

                if (PersistenceData.getInstance().isAllowSendFirstShowChapEvent()) {
                    Bundle bundle = Bundles.of("gameName", sceneName);
                    FirebaseAnalytics.getInstance(context).logEvent("first_chap", bundle);
                    PersistenceData.getInstance().savaeFirstShowChapFlag();
                }
            }

            String eventName = map.get(name);

            Bundle bundle = Bundles.of("gameName", sceneName);
            FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
        }
        PersistenceData.getInstance().saveAdShowFlag();

    }

}
