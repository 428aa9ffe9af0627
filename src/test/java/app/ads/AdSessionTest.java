/*
 * Exercises the AdSession held by AdManager's singleton under Robolectric. Ad ids go to a local
 * server stub only until AppPrefs marks them sent. The new-user limit is tied to type 756, the
 * first open and a 100 s window after launch. A banner load with no screen is dropped. A second
 * finger on an ad reaches the game renderer shifted by the ad's position. The session and prefs
 * are shared singletons, so fields swapped for a check are put back afterwards.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import app.game.GameActivity2;
import app.game.model.AppPrefs;
import app.net.callbacks.ApiClient;
import app.net.callbacks.Await;

import callback.ConfigSource;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxRenderer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.GameServerStub;

@RunWith(RobolectricTestRunner.class)
public class AdSessionTest {

    /**
     * Counts recorded requests whose act is adids, under the list's monitor so the count does not
     * race with requests the stub is still adding.
     */
    private static int adIdRequests(GameServerStub server) {
        int n = 0;
        synchronized (server.requests) {
            for (Map<String, Object> r : server.requests) {
                n += "adids".equals(r.get("act")) ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void adIdsAreSentOnlyWhileNotYetSent() throws Exception {
        GameServerStub server = new GameServerStub().start();
        try {
            // baseUrl is static, so every later ApiClient request in the run also goes to this
            // stub.
            ApiClient.baseUrl = server.baseUrl();
            AdSession session = AdManager.getInstance().session;
            // Precondition: in this fresh app state the ids have not been sent yet.
            assertFalse(AppPrefs.getInstance().isSendAdIds());

            session.fullScreenCallback.complete("{\"gaid\":\"g-1\"}");
            // The sent flag is polled, because the request completes asynchronously; once it is
            // set the server has accepted the ids.
            Await.until("ad ids accepted", () -> AppPrefs.getInstance().isSendAdIds());
            assertEquals(1, adIdRequests(server));
            // The first recorded request is the ad-id one, carrying the gaid from the callback's
            // JSON.
            assertEquals("g-1", server.requests.get(0).get("gaid"));

            // A second id arrives after the flag is set and must not produce another adids
            // request.
            session.fullScreenCallback.complete("{\"gaid\":\"g-2\"}");
            // A later request as a fence: the ids are not sent a second time.
            boolean[] fence = new boolean[1];
            // Either outcome releases the fence, because only the login having finished matters,
            // not whether it succeeded.
            new ApiClient().login(new ConfigSource() {
                public void onResponse(Object o) {
                    fence[0] = true;
                }

                public void onError(Exception e) {
                    fence[0] = true;
                }
            });
            Await.until("login", () -> fence[0]);
            assertEquals(1, adIdRequests(server));
        } finally {
            server.stop();
        }
    }

    @Test
    public void newUserIsLimitedOnlyInTheFirst100SecondsOfTheFirstOpenForApp756() throws Exception {
        // The limit needs all three: 756 among the ad types, a new user, and less than 100 s since
        // the app launch time.
        AdSession session = AdManager.getInstance().session;
        AppPrefs prefs = AppPrefs.getInstance();
        assertTrue(session.adTypes.contains("756"));
        assertTrue(prefs.isNewuser());
        assertTrue(session.isNewUserLimited());

        // appLaunchTime is private, so reflection moves the launch to just inside the window and
        // then to its edge, and afterwards restores the real value.
        Field launch = AppPrefs.class.getDeclaredField("appLaunchTime");
        launch.setAccessible(true);
        long started = launch.getLong(prefs);
        // 99500 ms after launch is still limited, while exactly 100000 ms is not, so the boundary
        // itself falls outside the window.
        launch.setLong(prefs, System.currentTimeMillis() - 99500);
        assertTrue(session.isNewUserLimited());
        launch.setLong(prefs, System.currentTimeMillis() - 100000);
        assertFalse(session.isNewUserLimited());
        launch.setLong(prefs, started);

        List<?> types = session.adTypes;
        // With no 756 among the types the limit is off whatever the time.
        session.adTypes = new ArrayList<String>();
        assertFalse(session.isNewUserLimited());
        session.adTypes = types;

        // Counting another app open makes this no longer the first open, which also ends the
        // limit.
        prefs.updateAppOpenCount();
        assertFalse(session.isNewUserLimited());
    }

    @Test
    public void aBannerLoadedAfterItsScreenIsGoneIsDropped() {
        AdSession session = AdManager.getInstance().session;
        // With the screen reference empty, onAdLoaded must return without reaching a view. The
        // test passes as long as nothing is thrown.
        WeakReference activity = session.activityRef;
        session.activityRef = new WeakReference<>(null);
        try {
            session.bannerListener.onAdLoaded();
        } finally {
            session.activityRef = activity;
        }
    }

    @Test
    public void aSecondFingerOnTheAdReachesTheGameWhereItIs() {
        // The renderer is replaced by one that records down and up events, so the assertion sees
        // exactly what reached the game.
        GameActivity2 game = Robolectric.buildActivity(GameActivity2.class).setup().get();
        List<String> touches = new ArrayList<>();
        game.getGLSurfaceView().mCocos2dxRenderer = new Cocos2dxRenderer() {
            public void handleActionDown(int id, float x, float y) {
                touches.add("down " + id + " " + x + " " + y);
            }

            public void handleActionUp(int id, float x, float y) {
                touches.add("up " + id + " " + x + " " + y);
            }
        };
        View ad = new View(game);
        // The ad spans y 100 to 300 inside the game, so a touch on it maps to game y by adding
        // 100.
        ad.layout(0, 100, 300, 300);
        AdSession session = AdManager.getInstance().session;
        boolean bottom = session.bottomAligned;
        // Top alignment is forced so the result does not depend on the session's current
        // placement. The old value is restored once both events have been sent.
        session.bottomAligned = false;
        TouchListener listener = new TouchListener(session, game);

        // Fingers 0 and 1 at (10, 20) and (40, 50) on the ad, which starts 100 px down the game.
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 10 + 30 * i;
            coords[i].y = 20 + 30 * i;
        }
        // (1 << 8) puts pointer index 1 into the action's index bits, so only the second finger
        // goes down and then up while finger 0 stays on the ad.
        listener.onTouch(ad, MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        listener.onTouch(ad, MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_UP | (1 << 8), 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        session.bottomAligned = bottom;
        // Only finger 1 is forwarded. Its x stays 40, and its y is 50 + 100 = 150.
        assertEquals(List.of("down 1 40.0 150.0", "up 1 40.0 150.0"), touches);
    }
}
