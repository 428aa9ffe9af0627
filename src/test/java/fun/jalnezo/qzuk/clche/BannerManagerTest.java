/*
 * Drives the banner path on a Robolectric game activity. After the singletons are cleared, showAds
 * attaches a tagged frame holding the MAX banner view to the activity's content, and a failed
 * first load is retried on the main looper without adding views. MAX listener callbacks then mark
 * the shared AdSession loaded, shown and clicked, and log the banner event. hideAds and showAds
 * toggle the frame, which stays the topmost child of the content.
 */
package fun.jalnezo.qzuk.clche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.AdCallbackHandler;
import app.ads.AdManager;
import app.ads.AdSession;
import app.game.GameActivity2;
import app.game.model.GameDataFacade;
import app.net.callbacks.Await;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The banner AdCallbackHandler puts into the game activity: frame, MAX view, hide/show, retry after a failed load. */
@RunWith(RobolectricTestRunner.class)
public class BannerManagerTest {

    @Test
    public void bannerIsAttachedToTheGameRetriedAfterAFailedLoadAndFollowsHideAndShow() {
        // Each singleton is cleared so this run builds new game data, ad manager, handler and
        // banner manager objects, instead of using ones an earlier test left behind.
        Await.clearStatic(GameDataFacade.class, "instance");
        Await.clearStatic(AdManager.class, "instance");
        Await.clearStatic(AdCallbackHandler.class, "instance");
        Await.clearStatic(BannerManager.class, "_instace");
        GameActivity2 activity = Robolectric.buildActivity(GameActivity2.class).setup().get();
        // Idling the main looper runs the work the activity's setup posted before any ad call is
        // made.
        shadowOf(Looper.getMainLooper()).idle();
        AdSession session = AdManager.getInstance().session;
        // The session finds its activity through this reference; the banner is attached to
        // whatever activity it holds.
        session.activityRef = new WeakReference<>(activity);
        AdCallbackHandler ads = AdCallbackHandler.getInstance();

        ads.showAds();
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout content = activity.findViewById(android.R.id.content);
        FrameLayout frame = content.findViewWithTag("BannerAd_Parent");
        assertNotNull(frame);
        View banner = frame.findViewWithTag("MaxAd_BannerAd_view");
        // As wide as the (portrait) screen, not as its height.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, banner.getLayoutParams().width);
        // The stand-in's load failed: a new load of the same view comes 20 s later.
        assertEquals(1, BannerManager.getInstace().bannerStatus);
        // 21 s is past the 20 s retry delay; one child afterwards means the retry reloaded the
        // existing view instead of adding a second one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals(1, frame.getChildCount());

        MaxAd ad = new MaxAd() {
            public MaxAdFormat getFormat() {
                return new MaxAdFormat("BANNER") { };
            }

            public String getAdUnitId() {
                return "unit-b";
            }

            public String getNetworkName() {
                return "net";
            }

            public double getRevenue() {
                return 0;
            }
        };
        BannerAdListener max = new BannerAdListener(BannerManager.getInstace());
        max.onAdLoaded(ad);
        max.onAdDisplayed(ad);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(session.loaded);
        assertTrue(session.shown);
        assertTrue(FirebaseAnalytics.loggedEvents.stream().anyMatch(e -> e.name.equals("adyywl_banner")));
        assertEquals(View.VISIBLE, frame.getVisibility());
        max.onAdClicked(ad);
        assertTrue(session.lastClickTime > 0);

        ads.hideAds();
        shadowOf(Looper.getMainLooper()).idle();
        // INVISIBLE rather than GONE, so the frame keeps its place in the layout while hidden.
        assertEquals(View.INVISIBLE, frame.getVisibility());
        ads.showAds();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, frame.getVisibility());
        // The difference is 1 only when the frame is the last child of the content, so it is drawn
        // over the game views.
        assertEquals(1, content.getChildCount() - content.indexOfChild(frame));
    }
}
