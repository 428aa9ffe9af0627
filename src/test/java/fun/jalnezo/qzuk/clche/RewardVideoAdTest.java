/*
 * Exercises rewarded video through AdHelper and RewardVideoAd, recording what the game hears: the
 * CompletionHandler collects result strings and the AdEventListener collects event names. A failed
 * load answers "-1" and closes the waiting dialog. With MAX callbacks driven by hand, a show
 * answers "1" only when onUserRewarded came before the ad was hidden, "0" otherwise, and "-1" on a
 * display failure. First-time analytics events are sent once per install, and the per-scene show
 * event once per displayed ad.
 */
package fun.jalnezo.qzuk.clche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import app.ads.AdEventListener;
import app.net.callbacks.Await;

import bwdwz.fxu.kq.CompletionHandler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import fun.jalnezo.qzuk.clche.util.AnalyticsHaiwi;
import fun.jalnezo.qzuk.clche.util.LocalStorageHelp;
import fun.jalnezo.qzuk.clche.util.PersistenceData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdTest {
    private Activity activity;
    /**
     * Result strings handed to the game's CompletionHandler, in order.
     */
    private final List<String> results = new ArrayList<>();
    /**
     * Names of the AdEventListener calls, in order; they are compared as whole lists, so a
     * duplicate call would fail the test.
     */
    private final List<String> events = new ArrayList<>();

    private final CompletionHandler<String> handler = new CompletionHandler<String>() {
        public void complete(String value) {
            results.add(value);
        }

        public void complete() {
        }

        public void setProgressData(String value) {
        }
    };

    private final AdEventListener listener = new AdEventListener() {
        public void onAdShow() {
            events.add("show");
        }

        public void onAdClose() {
            events.add("close");
        }

        public void onAdError() {
            events.add("error");
        }

        public void onAdLoaded() {
            events.add("loaded");
        }

        public void onAdClick() {
            events.add("click");
        }
    };

    private static final MaxAd AD = new MaxAd() {
        public MaxAdFormat getFormat() {
            return new MaxAdFormat("REWARDED") { };
        }

        public String getAdUnitId() {
            return "unit-r";
        }

        public String getNetworkName() {
            return "net";
        }

        public double getRevenue() {
            return 0.002;
        }
    };

    @Before
    public void setUp() {
        // A fresh install and process: empty flag store, new analytics and rewarded-ad singletons.
        Application app = RuntimeEnvironment.getApplication();
        LocalStorageHelp.getInstance(app, new String("reset"), "0");
        PersistenceData.getInstance().setContext(app);
        Await.clearStatic(AnalyticsHaiwi.class, "instance");
        // Clearing the rewarded-ad manager singleton means AdHelper does not use one created in an
        // earlier test.
        Await.clearStatic(RewardVideoAdManager.class, "instance");
        AnalyticsHaiwi.getInstance().initContenx(app);
        FirebaseAnalytics.loggedEvents.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private int logged(String name) {
        int n = 0;
        for (FirebaseAnalytics.Event e : new ArrayList<>(FirebaseAnalytics.loggedEvents)) {
            n += e.name.equals(name) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void failedLoadAnswersMinusOneAndClosesTheWaitingDialog() {
        AdHelper.showRewardVideoAd(activity, handler, "shop", listener);
        // The waiting dialog is already up when the call returns, before the load answer is
        // delivered on the main looper.
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("-1"), results);
        assertEquals(List.of("error"), events);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rewardOnlyAfterOnUserRewardedOneClickReportPerAdAndFirstEventsOnce() {
        RewardVideoAd ad = new RewardVideoAd(activity, "unit-r");
        // MAX answers through this listener; the stand-in's own load answer is switched off.
        MaxRewardedAd.getInstance("unit-r", activity).setListener(null);
        RewardVideoAdListener max = new RewardVideoAdListener(ad);

        ad.show(activity, handler, "level1", listener);
        max.onAdLoaded(AD);
        max.onAdDisplayed(AD);
        max.onAdClicked(AD);
        // A second click on the same ad: the expected events hold a single "click", so only the
        // first click per ad is reported.
        max.onAdClicked(AD);
        max.onUserRewarded(AD, new MaxReward() { });
        // Hiding the ad after onUserRewarded is what turns the result into "1".
        max.onAdHidden(AD);
        assertEquals(List.of("1"), results);
        assertEquals(List.of("show", "click", "close"), events);

        // The next ad closed without a reward: no carried-over 1.
        ad.show(activity, handler, "level2", listener);
        max.onAdLoaded(AD);
        max.onAdDisplayed(AD);
        max.onAdClicked(AD);
        max.onAdHidden(AD);
        // The reward state starts fresh for each show: without onUserRewarded this ad answers "0",
        // not the previous "1".
        assertEquals(List.of("1", "0"), results);
        assertEquals(List.of("show", "click", "close", "show", "click", "close"), events);

        ad.show(activity, handler, "level3", listener);
        max.onAdLoaded(AD);
        max.onAdDisplayFailed(AD, null);
        // A display failure answers "-1" at once, without a hide callback.
        assertEquals(List.of("1", "0", "-1"), results);

        // First-ad and first-click events once per install, the per-scene show event per show.
        assertEquals(1, logged("first_ad"));
        assertEquals(1, logged("click_ad"));
        assertEquals(1, logged("yywlFirstAdType"));
        // Three shows but only two displays: the third failed before onAdDisplayed, so the
        // per-scene show event counts 2. click_ad is 1 although clicks reached the listener on two
        // ads.
        assertEquals(2, logged("adyywl_video"));
    }
}
