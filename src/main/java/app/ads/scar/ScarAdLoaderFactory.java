/*
 * Starts banner, rewarded and interstitial ad loads, choosing between two families of loader
 * classes by the variant fixed at construction. Each load method builds a holder from the context,
 * the parameters, the shared adSource and the inherited errorHandler. It then attaches a listener
 * that wraps the caller's handler together with that holder, and passes a runnable to
 * FileUtils.execute instead of loading inline.
 */
package app.ads.scar;

import app.ads.adapter.ScarAdapterBase;
import app.ads.primary.ActionCallback;
import app.ads.primary.PrimaryBannerListener;
import app.ads.primary.PrimaryInterstitialListener;
import app.ads.primary.RewardedAdHolder;
import app.ads.primary.RewardedAdRecord;
import app.ads.primary.source.PrimaryAdSource;
import app.ads.secondary.ClickCallback;
import app.ads.secondary.InterstitialAdHolder;
import app.ads.secondary.InterstitialRecord;
import app.ads.secondary.SecondaryBannerListener;
import app.ads.secondary.SecondaryInterstitialListener;
import app.ads.secondary.source.SecondaryAdSource;
import app.ads2.AdParams;
import app.files.FileUtils;
import app.task.DispatchRunnable;
import app.ui.TaskRunnable;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.unity3d.scar.adapter.common.c;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public final class ScarAdLoaderFactory extends ScarAdapterBase {
    /**
     * Only 0 selects the primary classes; any other value, negatives included, goes to the default
     * branch and the secondary classes.
     */
    public final int variant;
    /**
     * Cast to PrimaryAdSource when variant is 0 and to SecondaryAdSource otherwise. It is not set
     * in the constructor, and a non-null value of the other type makes the cast throw
     * ClassCastException on the next load.
     */
    public Object adSource;

    public ScarAdLoaderFactory(c errorHandler, int variant) {
        super(errorHandler);
        this.variant = variant;
    }

    /**
     * The layout, size and a fresh AdView are set on the callback before its listener is built, so
     * the callback is complete when DispatchRunnable receives it. The two branches differ in
     * callback class, listener class and the code passed to DispatchRunnable, 6 or 8.
     */
    @Override
    public final void loadBannerAd(Context context, RelativeLayout relativeLayout, AdParams adParams, int width, int height, ScarBannerAdHandler handler) {
        switch (this.variant) {
            case 0:
                ActionCallback actionCallback = new ActionCallback(context, adParams, (PrimaryAdSource) this.adSource, this.errorHandler, 0);
                actionCallback.layout = relativeLayout;
                actionCallback.width = width;
                actionCallback.height = height;
                actionCallback.adView = new AdView(context);
                actionCallback.listener = new PrimaryBannerListener(handler, actionCallback);
                FileUtils.execute(new DispatchRunnable(actionCallback, 6));
                return;
            default:
                ClickCallback clickCallback = new ClickCallback(context, adParams, (SecondaryAdSource) this.adSource, this.errorHandler, 1);
                clickCallback.layout = relativeLayout;
                clickCallback.width = width;
                clickCallback.height = height;
                clickCallback.adView = new AdView(context);
                clickCallback.listener = new SecondaryBannerListener(handler, clickCallback);
                FileUtils.execute(new DispatchRunnable(clickCallback, 8));
                return;
        }
    }

    /**
     * Rewarded loads give the holder 1 as its last argument in both families; in the secondary
     * family that holder is an InterstitialAdHolder paired with an InterstitialRecord. The
     * listener is assigned before execute, so it is in place when the task starts.
     */
    @Override
    public final void loadRewardedAd(Context context, AdParams adParams, ScarRewardedAdHandler handler) {
        switch (this.variant) {
            case 0:
                RewardedAdHolder rewardedAdHolder = new RewardedAdHolder(context, adParams, (PrimaryAdSource) this.adSource, this.errorHandler, 1);
                rewardedAdHolder.listener = new RewardedAdRecord(handler, rewardedAdHolder);
                FileUtils.execute(new TaskRunnable(this, false, rewardedAdHolder, adParams, 5));
                return;
            default:
                InterstitialAdHolder interstitialAdHolder = new InterstitialAdHolder(context, adParams, (SecondaryAdSource) this.adSource, this.errorHandler, 1);
                interstitialAdHolder.listener = new InterstitialRecord(handler, interstitialAdHolder);
                FileUtils.execute(new TaskRunnable(this, false, interstitialAdHolder, adParams, 8));
                return;
        }
    }

    /**
     * Mirrors loadRewardedAd but passes 0 as the holder's last argument and uses the interstitial
     * listener classes. TaskRunnable gets code 4 or 7 here, against 5 or 8 for rewarded loads.
     */
    @Override
    public final void loadInterstitialAd(Context context, AdParams adParams, ScarInterstitialAdHandler handler) {
        switch (this.variant) {
            case 0:
                RewardedAdHolder rewardedAdHolder = new RewardedAdHolder(context, adParams, (PrimaryAdSource) this.adSource, this.errorHandler, 0);
                rewardedAdHolder.listener = new PrimaryInterstitialListener(handler, rewardedAdHolder);
                FileUtils.execute(new TaskRunnable(this, false, rewardedAdHolder, adParams, 4));
                return;
            default:
                InterstitialAdHolder interstitialAdHolder = new InterstitialAdHolder(context, adParams, (SecondaryAdSource) this.adSource, this.errorHandler, 0);
                interstitialAdHolder.listener = new SecondaryInterstitialListener(handler, interstitialAdHolder);
                FileUtils.execute(new TaskRunnable(this, false, interstitialAdHolder, adParams, 7));
                return;
        }
    }
}
