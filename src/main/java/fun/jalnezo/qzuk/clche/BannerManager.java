/*
 * Lazily created singleton that keeps the app's banner state. It holds weak references to the
 * activity and to a FrameLayout tagged "BannerAd_Parent", plus at most one BannerAd, which is
 * reloaded instead of rebuilt. showBanner records the activity and click listener and posts a
 * BannerTask to the UI thread. showBannerOnUi then finds the tagged layout and creates or reloads
 * the banner, using AdHelper.adData.secretKey as the unit id. clear and closeBannerAd tear it down
 * on the UI thread, and one BannerAdListener is shared by every banner created here.
 */
package fun.jalnezo.qzuk.clche;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAdViewAdListener;

import app.ads.AdEventListener;

import java.lang.ref.WeakReference;

public class BannerManager {

    private static BannerManager _instace;

    String TAG = "Adlogic";

    boolean isNewLoaded = false;

    /**
     * Synchronized so that two threads calling it first still get the same instance.
     */
    public static synchronized BannerManager getInstace() {
        if (_instace == null) {
            _instace = new BannerManager();
        }

        return _instace;
    }

    BannerAd mBannerAd;
    WeakReference<FrameLayout> parentLayoutWeakReference;
    WeakReference<Activity> activityWeakReference;
    int gravity;
    View.OnClickListener mListener;
    String sceneName;
    /**
     * Starts at -1 and is set to 1 by onCloseReOpen.
     */
    int bannerStatus = -1;
    /**
     * Delay in milliseconds, so the reopen task runs 20 seconds later.
     */
    int REOPEN_INTRVAL = 20000;
    public void onCloseReOpen() {

        bannerStatus = 1;

        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new BannerReopenTask(this, 0), REOPEN_INTRVAL);
    }




    private void createNoAdButton() {

        "777".equals("777");

    }

    /**
     * These static hooks give other classes in the package access to the private UI-thread
     * methods.
     */
    public static void runCreateNoAdButton(BannerManager bannerManager) {
        bannerManager.createNoAdButton();
    }

    public static void runShowBanner(BannerManager bannerManager) {
        bannerManager.showBannerOnUi();
    }


    public static void runClear(BannerManager bannerManager) {
        bannerManager.clearOnUi();
    }


    /**
     * Nulling mBannerAd makes the next showBannerAd build a fresh banner with the current unit id.
     * removeAllViews clears every child of the tagged parent, not only the banner.
     */
    private void clearOnUi() {
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }

        if (parentLayoutWeakReference != null && parentLayoutWeakReference.get() != null) {
            parentLayoutWeakReference.get().removeAllViews();
        }
    }

    private void showBannerOnUi() {
        gravity = Gravity.BOTTOM ;

        // Throws if the activity reference was never set or its activity has been collected.
        FrameLayout viewGroup = activityWeakReference.get().findViewById(android.R.id.content);

        FrameLayout layout = viewGroup.findViewWithTag("BannerAd_Parent");

        // Without a view tagged "BannerAd_Parent" in the content frame, no banner is shown and
        // nothing is reported.
        if (layout != null) {
            parentLayoutWeakReference = new WeakReference<>(layout);

            showBannerAd();
        }
    }


    /**
     * Any exception, such as having no activity yet, is printed and swallowed, so closeBannerAd
     * still notifies its listener.
     */
    public void clear() {
        try {
            activityWeakReference.get().runOnUiThread(new BannerTask(this, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void closeBannerAd() {

        Log.d(TAG, "closeBannerAd: ");

        // clear only posts the teardown, so onAdClose may run before the views are removed.
        clear();

        if (statusListener != null) {
            statusListener.onAdClose();
        }
    }

    public void reportError(){
        if (statusListener != null) {
            statusListener.onAdError();
        }
    }

    AdEventListener statusListener;

     public void setBannerAdStatusListener(AdEventListener listener){
        statusListener = listener;
     }

    public void setVisible(boolean isVisible){
        Log.d(TAG, "setVisible: "+isVisible);
        // Does nothing until showBannerOnUi has found a parent layout.
        if (parentLayoutWeakReference != null && parentLayoutWeakReference.get() != null) {
            parentLayoutWeakReference.get().setVisibility(isVisible ? View.VISIBLE:View.INVISIBLE);

            if (mBannerAd != null) {
                mBannerAd.setVisible(isVisible);
            }
        }

    }


    public void showBanner(Activity activity, LinearLayout linearLayout, int gravityInt, View.OnClickListener mListener, String name) {
        this.sceneName = name;
        this.showBanner(activity, linearLayout, gravityInt, mListener);
    }

    /**
     * gravityInt is not stored; showBannerOnUi sets Gravity.BOTTOM.
     */
    public void showBanner(Activity activity, LinearLayout linearLayout, int gravityInt, View.OnClickListener mListener) {

        this.mListener = mListener;

        this.activityWeakReference = new WeakReference<>(activity);

        activity.runOnUiThread(new BannerTask(this, 0));
    }


    public void showBannerAd() {

        Log.e(TAG, "showBannerAd: ");
        if (mBannerAd == null) {

            mBannerAd = new BannerAd();

            // Passes the shared listener, so every banner reports back into this manager.
            mBannerAd.showBannerAd(activityWeakReference.get(), parentLayoutWeakReference.get(), AdHelper.adData.secretKey, listener);

        } else {
            mBannerAd.reload();
        }
    }


    private void showToast(String message) {
    }


    private MaxAdViewAdListener listener = new BannerAdListener(this);


}
