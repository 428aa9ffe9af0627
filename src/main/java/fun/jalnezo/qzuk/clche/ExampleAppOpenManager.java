/*
 * Wraps one MaxAppOpenAd built in the constructor from AdHelper.adData.appOpenUnitId, so the
 * config and revenue listener must be set before this object is created. showAd marks a pending
 * request: it shows at once if an ad is ready, and otherwise loads, after which onAdLoaded shows
 * the ad. The MAX callbacks are forwarded to the most recent AdEventListener, if one is set.
 */
package fun.jalnezo.qzuk.clche;

import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;

import app.ads.AdEventListener;

public class ExampleAppOpenManager implements MaxAdListener
{
    private final MaxAppOpenAd appOpenAd;
    private final Context       context;

    private AdEventListener adStatusListener;

    /**
     * Set by showAd and cleared once the ad is shown, so loads started by showAdIfReady or
     * onAdDisplayFailed do not show anything on their own.
     */
    boolean isNeedShowAd = false;

    public ExampleAppOpenManager(Context context)
    {
        this.context = context;
        appOpenAd = new MaxAppOpenAd( AdHelper.adData.appOpenUnitId, context );
        appOpenAd.setRevenueListener( AdHelper.maxAdRevenueListener);
        appOpenAd.setListener(this);
    }


    /**
     * Replaces any earlier listener; only the latest one receives callbacks.
     */
    public void showAd(AdEventListener listener){
        this.adStatusListener = listener;
        showAd();
    }


    /**
     * If the SDK is initialized, show the ad if it is ready, otherwise load another one
     */
    public void showAdIfReady()
    {
        if ( appOpenAd == null || !AppLovinSdk.getInstance( context ).isInitialized() ) return;

        // Show ad if ready, otherwise try to load another one.
        if ( appOpenAd.isReady() ) {
            appOpenAd.showAd();
        } else {
            appOpenAd.loadAd();
        }
    }

    // MARK: Ad Callbacks

    @Override
    public void onAdLoaded(final MaxAd maxAd)
    {
        Log.d(AdHelper.TAG, "BANNER onAdLoaded: ");

        // Only a pending showAd request shows the loaded ad, while the listener hears onAdLoaded
        // either way.
        if (isNeedShowAd){
            appOpenAd.showAd();
            isNeedShowAd = false;
        }

        if (adStatusListener!=null){
            adStatusListener.onAdLoaded();
        }

    }


    public void showAd() {
        // Set before the ready check so that a load finishing later still shows the ad.
        isNeedShowAd = true;

        if ( appOpenAd.isReady() ) {
            appOpenAd.showAd();
            isNeedShowAd = false;
        } else {
            appOpenAd.loadAd();
        }
    }

    @Override
    public void onAdDisplayed(final MaxAd maxAd)
    {
      if (adStatusListener != null){
          adStatusListener.onAdShow();
      }

        Log.d(AdHelper.TAG, "BANNER  onAdDisplayed:");
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        Log.e(AdHelper.TAG, "BANNER onAdLoadFailed: "+error.getMessage());
        if (adStatusListener !=null){
            adStatusListener.onAdError();
        }
    }

    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error)
    {
        // Starts a new load without telling the listener; the pending flag was already cleared, so
        // that ad is not shown automatically.
        appOpenAd.loadAd();
    }

    @Override
    public void onAdClicked(final MaxAd ad)
    {
        Log.d(AdHelper.TAG, "BANNER onAdClicked: ");
        if (adStatusListener != null){
            adStatusListener.onAdClick();
        }
    }

    @Override
    public void onAdHidden(final MaxAd maxAd)
    {
        // No reload happens here, so the next showAd has to load again unless an ad is already
        // ready.
        if (adStatusListener != null){
            adStatusListener.onAdClose();
        }
    }
}
