package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.game.model.AppPrefs;
import app.net.callbacks.ApiClient;
import app.net.callbacks.Await;

import callback.ConfigSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.GameServerStub;

@RunWith(RobolectricTestRunner.class)
public class AdSessionTest {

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
            ApiClient.baseUrl = server.baseUrl();
            AdSession session = AdManager.getInstance().session;
            assertFalse(AppPrefs.getInstance().isSendAdIds());

            session.fullScreenCallback.complete("{\"gaid\":\"g-1\"}");
            Await.until("ad ids accepted", () -> AppPrefs.getInstance().isSendAdIds());
            assertEquals(1, adIdRequests(server));
            assertEquals("g-1", server.requests.get(0).get("gaid"));

            session.fullScreenCallback.complete("{\"gaid\":\"g-2\"}");
            // A later request as a fence: the ids are not sent a second time.
            boolean[] fence = new boolean[1];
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
        AdSession session = AdManager.getInstance().session;
        AppPrefs prefs = AppPrefs.getInstance();
        assertTrue(session.adTypes.contains("756"));
        assertTrue(prefs.isNewuser());
        assertTrue(session.isNewUserLimited());

        Field launch = AppPrefs.class.getDeclaredField("appLaunchTime");
        launch.setAccessible(true);
        long started = launch.getLong(prefs);
        launch.setLong(prefs, System.currentTimeMillis() - 99500);
        assertTrue(session.isNewUserLimited());
        launch.setLong(prefs, System.currentTimeMillis() - 100000);
        assertFalse(session.isNewUserLimited());
        launch.setLong(prefs, started);

        List<?> types = session.adTypes;
        session.adTypes = new ArrayList<String>();
        assertFalse(session.isNewUserLimited());
        session.adTypes = types;

        prefs.updateAppOpenCount();
        assertFalse(session.isNewUserLimited());
    }
}
