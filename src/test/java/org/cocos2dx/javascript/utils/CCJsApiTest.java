/*
 * Calls CCJsApi as the cocos script does, on the engine's script thread and against a local game
 * server. It then reads the JavaScript the bridge evaluated, and the answers keyed by callback
 * name and id. The tests cover the ad-switch config, held until the game activity's login succeeds
 * or fails, and the navigate banner filled from the login reply. They also cover Google sign-in
 * reaching the game through billing's Helper, rewarded and interstitial calls, and native actions
 * on the game activity. Server, client and bridge state are reset before each test, and the server
 * is stopped after it.
 */
package org.cocos2dx.javascript.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import app.ads.AdManager;
import app.ads.AdSession;
import app.core.AppBridge;
import app.game.GameActivity;
import app.game.GameActivity2;
import app.game.R;
import app.game.model.GameDataFacade;
import app.net.callbacks.ApiClient;
import app.net.callbacks.Await;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseUser;
import com.sun.net.httpserver.HttpServer;

import fun.app.sdk.billing.Helper;

import helpers.DownloadLogger;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.GameServerStub;

/**
 * The game's calls into the app, made as the cocos JS makes them (from the engine's script thread),
 * and what the game hears back.
 */
@RunWith(RobolectricTestRunner.class)
public class CCJsApiTest {
    private GameServerStub server;

    @Before
    public void setUp() throws Exception {
        Await.clearStatic(GameDataFacade.class, "instance");
        // The login reply turns ads on with is_show_types [0,0,1] and lists two navigate games.
        server = new GameServerStub("{\"login\":{\"is_show\":true,\"is_show_types\":[0,0,1],"
                + "\"navigate_list\":[{\"id\":1,\"package_name\":\"com.example.a\",\"pic_url\":\"http://127.0.0.1:9/a.png\"},"
                + "{\"id\":2,\"package_name\":\"com.example.b\",\"pic_url\":\"http://127.0.0.1:9/b.png\"}]},"
                + "\"recharge\":[],\"symbol\":\"$\"}").start();
        ApiClient.baseUrl = server.baseUrl();
        // With no retries, a failed login is reported after the first attempt, so the waits below
        // stay short.
        ApiClient.retryCount = 0;
        // Starts with no activity, so each test relies only on the activity it builds.
        CCJsApi.activityRef = new WeakReference<>(null);
        AppBridge.floatingNavAd = null;
        Cocos2dxJavascriptJavaBridge.evaluated.clear();
        FirebaseAnalytics.loggedEvents.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void gameStartLogsInAndTheAdSwitchCallWaitsForItsReply() {
        Await.onScriptThread(() -> CCJsApi.getAdSwitchConfig("adSwitch", 3));
        // Nothing is answered before a game activity has logged in: the call is held.
        assertTrue(Await.jsAnswers("adSwitch", 3).isEmpty());

        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Building the activity starts the login; the held call is answered once the reply
        // arrives.
        Await.until("login", () -> !Await.jsAnswers("adSwitch", 3).isEmpty());
        assertEquals("login", server.requests.get(0).get("act"));
        assertTrue(GameDataFacade.getInstance().isAndroidLogin());
        // The held call gets the reply's is_show_types, written as a JSON array.
        assertEquals("[0,0,1]", Await.jsAnswers("adSwitch", 3).get(0));

        // Logged in: the next call is answered at once.
        Await.onScriptThread(() -> CCJsApi.getAdSwitchConfig("adSwitch", 4));
        assertEquals("[0,0,1]", Await.jsAnswers("adSwitch", 4).get(0));

        // The login's navigate games fill the floating banner over the game.
        Await.onScriptThread(CCJsApi::showNavigateBanner);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AppBridge.floatingNavAd);
        // One child per navigate game in the login reply, so two.
        assertEquals(2, ((LinearLayout) AppBridge.floatingNavAd.container).getChildCount());
        assertTrue(game.findViewById(0x7f0a0328) == AppBridge.floatingNavAd.container);
    }

    @Test
    public void anAdSwitchCallWaitingOnAFailedLoginGetsTheDefaults() {
        // With the server stopped the login fails, and both the held call and later calls get the
        // default switch list.
        server.stop();
        Await.onScriptThread(() -> CCJsApi.getAdSwitchConfig("adSwitch", 6));
        Robolectric.buildActivity(GameActivity.class).setup();
        Await.until("login failure", () -> !Await.jsAnswers("adSwitch", 6).isEmpty());
        assertFalse(GameDataFacade.getInstance().isAndroidLogin());
        assertEquals("[1,1,1,0,2,1,0]", Await.jsAnswers("adSwitch", 6).get(0));
        // No callback is left waiting on the client after the failure.
        assertTrue(AppBridge.client.pendingCallbacks.isEmpty());

        // After the failure, the next call is answered at once.
        Await.onScriptThread(() -> CCJsApi.getAdSwitchConfig("adSwitch", 7));
        assertEquals(List.of("[1,1,1,0,2,1,0]"), Await.jsAnswers("adSwitch", 7));
    }

    @Test
    public void aLoginReplyWithAnErrorAnswersTheAdSwitchCallsWithTheDefaults() throws Exception {
        // A reply encoded the way the client reads it, but carrying errcode 1, so the login counts
        // as failed.
        HttpServer failing = Await.serve(DownloadLogger.encode("{\"errcode\":1,\"errmsg\":\"unknown app\"}")
                .getBytes(StandardCharsets.UTF_8));
        ApiClient.baseUrl = "http://127.0.0.1:" + failing.getAddress().getPort() + "/";
        try {
            Await.onScriptThread(() -> CCJsApi.getAdSwitchConfig("adSwitch", 8));
            Robolectric.buildActivity(GameActivity.class).setup();
            Await.until("login reply", () -> !Await.jsAnswers("adSwitch", 8).isEmpty());
        } finally {
            // Stopped in finally, so the port is released even when the wait gives up.
            failing.stop(0);
        }
        assertEquals("[1,1,1,0,2,1,0]", Await.jsAnswers("adSwitch", 8).get(0));
        Await.onScriptThread(() -> CCJsApi.getAdSwitchConfig("adSwitch", 9));
        assertEquals(List.of("[1,1,1,0,2,1,0]"), Await.jsAnswers("adSwitch", 9));
        // The error reply leaves the client without a session id.
        assertEquals(null, AppBridge.client.sessionId);
        assertTrue(AppBridge.client.pendingCallbacks.isEmpty());
    }

    @Test
    public void googleLoginStartsTheSignInAndItsResultReachesBilling() {
        GameActivity2 game = Robolectric.buildActivity(GameActivity2.class).setup().get();
        Await.onScriptThread(() -> CCJsApi.googleLogin("client-1"));
        ShadowActivity.IntentForResult signIn = shadowOf(game).getNextStartedActivityForResult();
        // The sign-in screen is started for a result with request code 99999.
        assertEquals(99999, signIn.requestCode);

        // No Play services here: the sign-in fails, is logged, and the game gets an empty id.
        shadowOf(game).receiveResult(signIn.intent, Activity.RESULT_CANCELED, new Intent());
        // A cancelled result is logged under the PAY&firebase tag, and the game is answered with
        // an empty id.
        assertTrue(ShadowLog.getLogsForTag("PAY&firebase").stream().anyMatch(l -> l.msg.equals("Google sign in failed")));
        assertEquals(List.of("_PF.googleLoginResult('')"), Cocos2dxJavascriptJavaBridge.evaluated);

        // A second sign-in: the screen's start with nobody signed in leaves it waiting, and a
        // signed-in user's id goes to the game.
        Cocos2dxJavascriptJavaBridge.evaluated.clear();
        Await.onScriptThread(() -> CCJsApi.googleLogin("client-1"));
        Helper.googleOnStart();
        // googleOnStart with nobody signed in sends nothing; the answer waits for updateUserInfo.
        assertTrue(Cocos2dxJavascriptJavaBridge.evaluated.isEmpty());
        Helper.updateUserInfo(new FirebaseUser() {
            public String getUid() {
                return "uid-1";
            }
        });
        assertEquals(List.of("_PF.googleLoginResult('uid-1')"), Cocos2dxJavascriptJavaBridge.evaluated);
    }

    @Test
    public void adsAnswerTheGame() {
        GameActivity2 game = Robolectric.buildActivity(GameActivity2.class).setup().get();
        // The ad stand-in loads nothing: the rewarded call answers -1.
        Await.onScriptThread(() -> CCJsApi.showRewardVideoAd("shop", "reward", 5));
        // When nothing loads, the rewarded call answers -1, delivered to the game under "reward"
        // with id 5.
        assertEquals(List.of("-1"), Await.jsAnswers("reward", 5));

        AdSession session = AdManager.getInstance().session;
        session.fullScreenShown = true;
        GameActivity2.adShowPending = true;
        Await.onScriptThread(CCJsApi::showInterstitial);
        // With nothing to show, showInterstitial clears both the pending flag and the full-screen
        // flag set above.
        assertFalse(GameActivity2.adShowPending);
        assertFalse(session.fullScreenShown);
        // The call records the running game activity as CCJsApi's current activity.
        assertTrue(game == CCJsApi.activityRef.get());
    }

    @Test
    public void nativeActionsRunOnTheGameActivity() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // After 1300 ms the start cover is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        View cover = game.findViewById(R.id.start_cover);
        assertEquals(View.INVISIBLE, cover.getVisibility());

        Await.onScriptThread(CCJsApi::showTitleLayer);
        assertEquals(View.VISIBLE, cover.getVisibility());
        // The cover shown by showTitleLayer hides again after the same 1300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertEquals(View.INVISIBLE, cover.getVisibility());

        Await.onScriptThread(() -> CCJsApi.showToast("saved"));
        assertEquals("saved", ShadowToast.getTextOfLatestToast());

        Await.onScriptThread(() -> CCJsApi.addCustomEvent("level_up", "{\"level\":\"3\"}"));
        int logged = FirebaseAnalytics.loggedEvents.size();
        FirebaseAnalytics.Event event = FirebaseAnalytics.loggedEvents.get(logged - 1);
        assertEquals("level_up", event.name);
        // The JSON object's fields become event parameters, so "level" arrives as the string "3".
        assertEquals("3", event.params.getString("level"));
        // Bad JSON is logged and the event dropped; nothing is thrown back to the game.
        Await.onScriptThread(() -> CCJsApi.addCustomEvent("level_up", "{level"));
        assertEquals(logged, FirebaseAnalytics.loggedEvents.size());
        // The parse failure is logged under the ERROR tag with a message starting with
        // addCustomEvent, and no event is added.
        assertTrue(ShadowLog.getLogsForTag("ERROR").stream().anyMatch(l -> l.msg.startsWith("addCustomEvent")));

        // No Play Store here: the review request fails quietly and the game goes on.
        Await.onScriptThread(CCJsApi::requestReview);
        // The game activity is still running after the failed review request.
        assertFalse(game.isFinishing());
    }
}
