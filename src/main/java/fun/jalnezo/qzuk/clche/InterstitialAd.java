package fun.jalnezo.qzuk.clche;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.ads.MaxInterstitialAd;

import app.ads.AdEventListener;
import app.stream.LogUtil;

import java.lang.ref.WeakReference;

/**
 * loadAd replaces maxInterstitialAd on every call. destory acts only on the latest one.
 */
public class InterstitialAd {

    MaxInterstitialAd maxInterstitialAd;
    boolean mIsAdComplate = false;
    boolean mIsNeedShow = false;
    private String sceneName = "preload";

    boolean isLoaded = false;
    WeakReference<Activity> mWeakReference;


    public InterstitialAd(Activity activity) {
        mWeakReference = new WeakReference<>(activity);
    }

    public static AdEventListener getStatusListener(InterstitialAd ad) {
        return ad.mAdStatusListener;
    }

    public static String getSceneName(InterstitialAd ad) {
        return ad.sceneName;
    }

    public void destory() {
        if (maxInterstitialAd != null) {
            // The listener is detached before destroy, so this object receives no further events
            // from that ad.
            maxInterstitialAd.setListener(null);
            maxInterstitialAd.destroy();
        }
    }



    public void load(Activity activity, String unitId) {
        LogUtil.log("InterstitialAd load: ",unitId,"ADLOGIC");
        // Marks a load-only request. showInterstitialAd sets this flag to true before it loads.
        mIsNeedShow = false;

        loadAd(activity, unitId);
    }

    private AdEventListener mAdStatusListener = null;




    /**
     * Requires a prior loadAd, since maxInterstitialAd is created only there.
     */
    public void _showAd(){
        maxInterstitialAd.showAd(mWeakReference.get());
    }


    public void loadAd(Activity activity, String unitId) {

        Log.d("ADLOGIC", "InterstitialAd load: " + unitId);

        // The ad object uses the application context. The activity is needed only at show time,
        // through the weak reference. An ad loaded before is destroyed first.
        if (maxInterstitialAd != null) {
            maxInterstitialAd.destroy();
        }
        maxInterstitialAd = new MaxInterstitialAd( unitId, activity.getApplicationContext() );

        maxInterstitialAd.setRevenueListener( AdHelper.maxAdRevenueListener);
        maxInterstitialAd.setListener( new InterstitialAdListener(this) );
        maxInterstitialAd.loadAd();
    }


    public void showInterstitialAd(Activity activity, String unitId, String sceneName, AdEventListener statusListener) {

        mAdStatusListener = statusListener;

        this.sceneName = sceneName;

        mIsNeedShow = true;
        loadAd(activity, unitId);
    }
}
