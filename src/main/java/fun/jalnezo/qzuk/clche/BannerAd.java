/*
 * Wraps one MAX banner view. showBannerAd builds it at full screen width and 50 dp high, centers
 * it in the given parent, then loads it and starts auto-refresh. The other methods show, hide,
 * reload or destroy that same view.
 */
package fun.jalnezo.qzuk.clche;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.ads.MaxAdView;

public class BannerAd  {
    static final String TAG = "AppLovinSdk-" + BannerAd.class.getSimpleName();


    private MaxAdView adView;

    /**
     * Rounds to the nearest pixel; with density 2.75, 50 dp gives 50 * 2.75 + 0.5 = 138.
     */
    private static int dip2px(float dpValue, Activity activity) {
        final float scale = activity.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }



    public void showAdType() {
    }

    /**
     * INVISIBLE keeps the banner's space in the layout; before showBannerAd this does nothing.
     */
    public void setVisible(boolean isVisible) {

        if (adView != null) {
            adView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }


    /**
     * Each call makes a new view and replaces adView without destroying the old one, so
     * BannerManager calls it once and reloads afterwards.
     */
    public void showBannerAd(Activity activity, ViewGroup viewGroup, String adUnitId, MaxAdViewAdListener listener) {

        adView = new MaxAdView( adUnitId, activity );


        adView.setRevenueListener(AdHelper.maxAdRevenueListener);
        adView.setListener( listener );

        adView.setTag("MaxAd_BannerAd_view");

        DisplayMetrics metrics = new DisplayMetrics();

        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int screenWidth = metrics.widthPixels;


        int bannerHeight =   dip2px(50,activity);

        // These are FrameLayout params, so the parent is expected to be a FrameLayout; the width
        // is the screen width in the current orientation.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth, bannerHeight);
        layoutParams.gravity = Gravity.CENTER ;
        adView.setLayoutParams(layoutParams);

        adView.setGravity(Gravity.CENTER);

        viewGroup.addView( adView );


        // Load the ad
        adView.loadAd();
        adView.startAutoRefresh();
    }


    /**
     * Requires showBannerAd first, and returns 0 until the view has been laid out.
     */
    public int getWidth(){
        return adView.getWidth();
    }


    public void  reload(){
        if (adView !=null){
            adView.loadAd();
        }
    }

    /**
     * Does not detach the view; BannerManager.clearOnUi removes it from the parent.
     */
    public void destroy() {
        if (adView != null) {
            adView.destroy();
        }
    }


}
