package app.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import app.game.GameActivity2;
import app.game.R;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import org.cocos2dx.javascript.utils.CCJsApi;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** What the Java side hands to the game's JS, and the runnables the game's calls start. */
@RunWith(RobolectricTestRunner.class)
public class JsAdaptorsTest {

    @Before
    public void setUp() {
        Cocos2dxJavascriptJavaBridge.evaluated.clear();
        FirebaseAnalytics.loggedEvents.clear();
        CCJsApi.activityRef = new WeakReference<>(null);
        GameManager.instance = null;
    }

    @Test
    public void callbacksAndScriptsReachTheGameEscaped() {
        CCJsApi.callJsCallback("pay", "{\"ok\":1,'x'}", 7);
        CCJsApi.callJsCallback2("download", "line1\nline2", 3);
        new JsEvalRunnable("it's me", 0).run();
        new JsEvalRunnable("_G.x = 1;", 5).run();
        new DownloadProgressRunnable(37.5).run();
        new NativeActionRunnable(0).run();

        assertEquals(List.of(
                "window.javaToJsCallBack('pay', '{\\\"ok\\\":1,\\'x\\'}', 7)",
                "window.javaToJsCallBack2('download', 'line1\\u000aline2', 3)",
                "_PF.googleLoginResult('it\\'s me')",
                "_G.x = 1;",
                "_PF.updateDownload('37.50')",
                "window.sceneChangeHandlerInit();"), Cocos2dxJavascriptJavaBridge.evaluated);

        GameActivity2 game = Robolectric.buildActivity(GameActivity2.class).setup().get();
        new JsEvalRunnable("hello", 1).run();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertTrue(game == CCJsApi.activityRef.get());
    }

    @Test
    public void startingAMiniGameAnswersJsRecordsItAndShowsItWhenLoaded() throws Exception {
        GameActivity2 game = Robolectric.buildActivity(GameActivity2.class).setup().get();
        File dir = new File(game.getFilesDir(), "games/g7");
        assertTrue(dir.mkdirs());
        assertTrue(new File(dir, "index.html").createNewFile());

        CCJsApi.runGame("g7", "openGame", 12);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("window.javaToJsCallBack('openGame', '1', 12)", Cocos2dxJavascriptJavaBridge.evaluated.get(0));
        assertEquals("g7", game.currentGameId);
        WebView web = game.findViewById(R.id.fi);
        String url = "file://" + dir.getPath() + "/index.html";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        View cover = game.findViewById(R.id.backgroundCover);
        assertEquals(View.VISIBLE, cover.getVisibility());

        // The page has loaded: the cover goes, the scene hook is called and the show is recorded.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, cover.getVisibility());
        assertEquals(View.INVISIBLE, game.findViewById(R.id.loading_gamebar).getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.gameButton).getVisibility());
        assertEquals("window.sceneChangeHandlerInit();", Cocos2dxJavascriptJavaBridge.evaluated.get(1));
        assertEquals("yywlGameid", FirebaseAnalytics.loggedEvents.get(0).name);
        assertTrue(((HashMap<?, ?>) GameManager.getInstance().payload).containsKey("g7"));

        // The game closes itself: back to the main page.
        CCJsApi.closeGame();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", game.currentGameId);
        assertEquals(GameActivity2.MAIN_PAGE, shadowOf(web).getLastLoadedUrl());
    }
}
