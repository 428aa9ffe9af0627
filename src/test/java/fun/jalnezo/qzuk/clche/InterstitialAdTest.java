/*
 * Covers interstitials shown through AdCallbackHandler and the once-per-install first events. A
 * failed load clears the shared AdSession's full-screen flag. Two shown-and-hidden ads each set
 * the flag while on screen and log one show event, and first_chap and first_ad fire only once. A
 * second test backdates the stored first-open time, so the first events are skipped while the
 * per-show event is still sent.
 */
package fun.jalnezo.qzuk.clche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import app.ads.AdCallbackHandler;
import app.ads.AdManager;
import app.ads.AdSession;
import app.game.model.GameDataFacade;
import app.net.callbacks.Await;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.google.firebase.analytics.FirebaseAnalytics;

import fun.jalnezo.qzuk.clche.util.AnalyticsHaiwi;
import fun.jalnezo.qzuk.clche.util.LocalStorageHelp;
import fun.jalnezo.qzuk.clche.util.PersistenceData;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Interstitials shown for AdCallbackHandler: the banner steps aside while one is up; first_chap once per install. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {

    /**
     * Counts the events with the given name in a copy of FirebaseAnalytics' shared list, so the
     * tally runs over a snapshot and not the live list.
     */
    private static int logged(String name) {
        int n = 0;
        for (FirebaseAnalytics.Event e : new ArrayList<>(FirebaseAnalytics.loggedEvents)) {
            n += e.name.equals(name) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void fullScreenStateFollowsTheInterstitialAndFirstChapIsSentOnce() {
        Application app = RuntimeEnvironment.getApplication();
        Await.clearStatic(GameDataFacade.class, "instance");
        // Calling with "reset" and "0" and then setContext gives PersistenceData an empty flag
        // store, so the first-per-install events are allowed again.
        LocalStorageHelp.getInstance(app, new String("reset"), "0");
        PersistenceData.getInstance().setContext(app);
        Await.clearStatic(AnalyticsHaiwi.class, "instance");
        AnalyticsHaiwi.getInstance().initContenx(app);
        FirebaseAnalytics.loggedEvents.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSession session = AdManager.getInstance().session;
        AdCallbackHandler handler = AdCallbackHandler.getInstance();

        // Through the MAX stand-in the load fails: the handler hears the error, nothing is on screen.
        InterstitialAd failing = new InterstitialAd(activity);
        failing.showInterstitialAd(activity, "unit-i", "castle", handler);
        // Set after the show call but before idling: the load failure is only handled when the
        // main looper runs, and that handling must clear the flag.
        session.fullScreenShown = true;
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(session.fullScreenShown);

        MaxAd ad = new MaxAd() {
            public MaxAdFormat getFormat() {
                return new MaxAdFormat("INTER") { };
            }

            public String getAdUnitId() {
                return "unit-i";
            }

            public String getNetworkName() {
                return "net";
            }

            public double getRevenue() {
                return 0;
            }
        };
        for (int shown = 1; shown <= 2; shown++) {
            InterstitialAd interstitial = new InterstitialAd(activity);
            interstitial.showInterstitialAd(activity, "unit-i", "castle", handler);
            // Removing the ad's own listener leaves the test's listener as the only source of
            // load, display and hide callbacks.
            interstitial.maxInterstitialAd.setListener(null);
            InterstitialAdListener max = new InterstitialAdListener(interstitial);
            max.onAdLoaded(ad);
            max.onAdDisplayed(ad);
            assertTrue(session.fullScreenShown);
            max.onAdHidden(ad);
            assertFalse(session.fullScreenShown);
            // One show event per displayed ad: the count is 1 after the first pass and 2 after the
            // second, while the first-time events below stay at 1.
            assertEquals(shown, logged("adyywl_in"));
        }
        assertEquals(1, logged("first_chap"));
        assertEquals(1, logged("first_ad"));
    }

    @Test
    public void firstEventsAreNotSentAfterTheInstallDay() {
        Application app = RuntimeEnvironment.getApplication();
        LocalStorageHelp.getInstance(app, new String("reset"), "0");
        PersistenceData.getInstance().setContext(app);
        // Two days (172,800,000 ms) back puts the first open on an earlier calendar day whatever
        // the current hour, so today is not the install day.
        LocalStorageHelp.getInstance(app).setItem("FIRST_OPPEN_TIME_01",
                String.valueOf(System.currentTimeMillis() - 2 * 86400000L));
        Await.clearStatic(AnalyticsHaiwi.class, "instance");
        AnalyticsHaiwi analytics = AnalyticsHaiwi.getInstance();
        analytics.initContenx(app);
        FirebaseAnalytics.loggedEvents.clear();

        analytics.onAdShow("interstitial");
        analytics.AdShow("interstitial", "castle");
        analytics.AdClick("interstitial");

        assertEquals(1, logged("adyywl_in"));
        // Only the per-show event is sent; the first-ad, first-chapter and first-click events all
        // depend on the install day.
        assertEquals(0, logged("first_ad") + logged("first_chap") + logged("click_ad"));
    }
}
