/*
 * Robolectric tests of GameManager, which installs, launches and records mini-games in a game
 * activity. An installed game is a folder under filesDir/games/<id>; launchGame loads a page from
 * it into the activity's WebView and sets currentGameId. It also writes the play count and
 * per-game play info to the PrefsStore opened with "100000". A game that is not installed is
 * fetched as a zip from the download URL of the GameInfo registered with GameDataFacade, then
 * unpacked, versioned and started. History, analytics events and path resolution are checked on
 * their own.
 */
package app.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import app.game.GameActivity;
import app.game.GameActivity2;
import app.game.R;
import app.game.model.AppPrefs;
import app.game.model.GameDataFacade;
import app.ads.LoadingCallback;
import app.game.model.GameInfo;
import app.net.callbacks.Await;
import app.options.LoadingDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import storage.PrefsStore;

/** Mini-games: install, run, play records, history and the game's paths. */
@RunWith(RobolectricTestRunner.class)
public class GameManagerTest {

    /**
     * Reads a key from the same PrefsStore that GameManager writes play data and history to.
     */
    private static String pref(GameActivity2 game, String key) {
        return PrefsStore.getStore(game, "100000", "100000").getString(key);
    }

    /**
     * Creates an empty page in games/<id> so the game counts as installed. The assert fails if
     * that page already exists, so each page name is made once per id.
     */
    private static File install(GameActivity2 game, String id, String page) throws Exception {
        File dir = new File(game.getFilesDir(), "games/" + id);
        dir.mkdirs();
        assertTrue(new File(dir, page).createNewFile());
        return dir;
    }

    @Test
    public void installedGameRunsAndItsPlaysAreCounted() throws Exception {
        GameActivity2 game = Robolectric.buildActivity(GameActivity2.class).setup().get();
        // g1 gets both index.html and test.html, and the load below shows test.html is the page
        // chosen.
        File g1 = install(game, "g1", "index.html");
        install(game, "g1", "test.html");
        install(game, "g2", "index.html");
        WebView web = game.findViewById(R.id.fi);

        new GameManager(game, "g1").launchGame();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("file://" + g1.getPath() + "/test.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("g1", game.currentGameId);
        // Short sleeps keep the three launches apart in time.
        Thread.sleep(5);
        new GameManager(game, "g2").launchGame();
        Thread.sleep(5);
        new GameManager(game, "g1").launchGame();

        // The count covers all three launches, but play info holds one entry per game, and g1 is
        // moved behind g2 when it is played again.
        assertEquals("3", pref(game, "GAME_PLAY_COUNT"));
        JSONArray plays = JSON.parseArray(pref(game, "GAME_PLAY_INFO"));
        assertEquals(2, plays.size());
        assertEquals("g2", plays.getJSONObject(0).getString("gameId"));
        assertEquals("g1", plays.getJSONObject(1).getString("gameId"));
    }

    @Test
    public void historyHoldsEachGameOnceLatestFirst() {
        GameActivity2 game = Robolectric.buildActivity(GameActivity2.class).setup().get();
        GameDataFacade.getInstance().addGameInfo(new GameInfo("h1", "One", "", "", "1", "一"));
        GameDataFacade.getInstance().addGameInfo(new GameInfo("h2", "Two", "", "", "1", "二"));
        // Three adds over two games give two entries: h1 is first because it was added last,
        // game_name holds the id and real_name holds the registered name.
        new GameManager(game, "h1").addToHistory("h1");
        new GameManager(game, "h2").addToHistory("h2");
        new GameManager(game, "h1").addToHistory("h1");

        JSONArray history = JSON.parseArray(pref(game, "history"));
        assertEquals(2, history.size());
        assertEquals("h1", history.getJSONObject(0).getString("game_name"));
        assertEquals("One", history.getJSONObject(0).getString("real_name"));
        assertEquals("h2", history.getJSONObject(1).getString("game_name"));
    }

    @Test
    public void bundledGameThatIsNoZipIsNotInstalled() {
        GameActivity2 game = Robolectric.buildActivity(GameActivity2.class).setup().get();
        // The game's URL names a bundled asset that is not a zip.
        GameDataFacade.getInstance().addGameInfo(new GameInfo("nz", "Bad", "", "push_msg_cfg.json", "2", "坏"));
        // The bundled asset cannot be unpacked, so no page is written, the game does not become
        // current and its version is not saved.
        new GameManager(game, "nz").launchGame();

        assertFalse(new File(game.getFilesDir(), "games/nz/index.html").exists());
        assertFalse("nz".equals(game.currentGameId));
        assertFalse("2".equals(AppPrefs.getInstance().getGameVersion("nz")));

        // A download failure that arrives after the game's screen is gone is dropped.
        LoadingDialog closed = new LoadingDialog(game, game.findViewById(R.id.frameContainer));
        // Clearing the weak activity reference makes the dialog's screen count as gone.
        closed.activityRef.clear();
        // A null completion is a failure, and with no screen no toast is shown.
        new LoadingCallback(closed, 1).complete(null);
        assertEquals(null, ShadowToast.getLatestToast());
    }

    @Test
    public void analyticsOfAGameBuiltWithItsScreenAreLogged() {
        GameActivity2 game = Robolectric.buildActivity(GameActivity2.class).setup().get();
        // Events are read back from the static list, so it is emptied first.
        FirebaseAnalytics.loggedEvents.clear();
        GameManager manager = new GameManager(game, "g1");
        // logVersionEvent also records framework_network_err. logNetworkError puts its text under
        // error_msg, the custom event's level 3 comes back as "3", and logNoNetwork(true) logs
        // maingame_not_net.
        manager.logVersionEvent(new Bundle());
        manager.logNetworkError("timeout");
        manager.addCustomEvent("level_up", JSON.parseObject("{\"level\":3}"));
        manager.logNoNetwork(true);

        List<String> names = new ArrayList<>();
        for (FirebaseAnalytics.Event e : FirebaseAnalytics.loggedEvents) {
            names.add(e.name);
        }
        assertEquals(List.of("framework_network_err", "framework_network_err", "level_up", "maingame_not_net"), names);
        assertEquals("timeout", FirebaseAnalytics.loggedEvents.get(1).params.getString("error_msg"));
        assertEquals("3", FirebaseAnalytics.loggedEvents.get(2).params.getString("level"));
    }

    @Test
    public void gamePathsResolveIntoTheGamesOwnFolders() {
        GameActivity2 game = Robolectric.buildActivity(GameActivity2.class).setup().get();
        String files = game.getFilesDir().getPath();
        GameManager manager = new GameManager(game, "g3");
        assertEquals("/data/x/y.png", manager.resolvePath("/data/x/y.png"));
        assertEquals(files + "/caches/g3/a.zip", manager.resolvePath("wx://cache/a.zip"));
        assertEquals(files + "/users/g3/save.json", manager.resolvePath("wx://user/save.json"));
        assertEquals(files + "/games/g3/img/p.png", manager.resolvePath("img/p.png"));
    }

    @Test
    public void gameNotInstalledIsDownloadedUnpackedAndStarted() throws Exception {
        // Builds in memory a zip holding one index.html.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("index.html"));
            out.write("<html>g9</html>".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        HttpServer server = Await.serve(zip.toByteArray());
        // The overlay animates for ever: frames run only as far as the test moves the clock.
        ShadowChoreographer.setPaused(true);
        try {
            // The game's download URL points at the local server.
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/erge/g9.zip";
            GameDataFacade.getInstance().addGameInfo(new GameInfo("g9", "Nine", "", url, "4", "九"));
            // isNeedInitSdk false is passed in the start intent.
            GameActivity game = Robolectric.buildActivity(GameActivity.class,
                    new Intent().putExtra("isNeedInitSdk", false)).setup().get();

            new GameManager(game, "g9").launchGame();
            // The archive's version is saved off the UI thread while the game starts.
            for (int i = 0; i < 100 && !("g9".equals(game.currentGameId)
                    && "4".equals(AppPrefs.getInstance().getGameVersion("g9"))); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(100);
            }
            assertEquals("g9", game.currentGameId);
            File page = new File(game.getFilesDir(), "games/g9/index.html");
            assertTrue(page.exists());
            // The unpacked index.html is the page loaded.
            assertEquals("file://" + page.getPath(), shadowOf(game.webView).getLastLoadedUrl());
            assertEquals("4", AppPrefs.getInstance().getGameVersion("g9"));
            // The downloaded archive is gone from the cache.
            assertFalse(new File(game.getFilesDir(), "caches/g9/g9.zip").exists());
        } finally {
            // The server is stopped with no delay, even when an assert fails.
            server.stop(0);
        }
    }
}
