package app.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.ads.AdCallbackHandler;
import app.jsbridge.JsUiTask;

import bwdwz.fxu.kq.DWebView;

import fun.app.sdk.billing.Helper;

import java.io.File;
import java.lang.ref.WeakReference;

import org.cocos2dx.javascript.logic.PushManager;
import org.cocos2dx.javascript.utils.CCJsApi;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Host of the game and its mini-games. On its own (a push notification opens it) it shows layout
 * c9 with the game page; GameActivity extends it through BaseGameActivity and sets its own layout.
 * A mini-game is the unpacked page files/games/<id>/test.html or index.html, loaded into web view
 * fi; the loading cover and bar show until the page has finished loading.
 */
public class GameActivity2 extends Cocos2dxActivity {
    /**
     * The bundled entry page. switchGame compares this URL with the URL WebView reports as
     * finished, so the two must match exactly.
     */
    public static final String MAIN_PAGE = "file:///android_asset/index.html";

    /** Set while an interstitial is due; cleared just before it is requested. */
    public static boolean adShowPending;
    /** The live instance, null once it is destroyed. */
    public static GameActivity2 instance;
    /** True between onResume and onPause, and while no full-screen ad covers the game. */
    public static boolean inForeground;

    public long lastAdTime;
    /**
     * Per-instance pause state read by checkShowAds; unlike inForeground, it is not a shared
     * static.
     */
    public boolean paused;
    /** Id of the mini-game being shown; empty for the main game. */
    public String currentGameId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The last instance created wins; onDestroy clears the field only while it still points
        // here.
        instance = this;
        // Weak, so the bridge's reference never keeps a destroyed activity alive.
        CCJsApi.activityRef = new WeakReference<Activity>(this);
        // BaseGameActivity subclasses build their own content after this returns.
        if (!(this instanceof BaseGameActivity)) {
            setContentView(R.layout.c9);
            DWebView webView = findViewById(R.id.fi);
            webView.loadUrl(MAIN_PAGE);
            // The start cover stays while the page begins to load, as in GameActivity.
            final View cover = findViewById(R.id.start_cover);
            // The cover hides after a fixed 1200 ms, whether or not the page has finished loading.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    cover.setVisibility(View.INVISIBLE);
                }
            }, 1200L);
        }
        // init runs first so the manager is set up before it handles the launching intent.
        PushManager.init(this);
        PushManager.checkLaunchIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current; otherwise getIntent would still return the intent
        // that first started the activity.
        setIntent(intent);
        PushManager.checkLaunchIntent(intent);
    }

    /** The Google sign-in result (request code 99999) goes on to billing's Helper. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on; Helper picks out the request codes it handles.
        Helper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on resume so the bridge targets whichever GameActivity2 came to the front
        // last.
        CCJsApi.activityRef = new WeakReference<Activity>(this);
        inForeground = true;
        paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        inForeground = false;
        paused = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying an older instance after a newer one was created must not clear the newer
        // reference.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * The game asks to close its mini-game: back to the main game.
     */
    @Override
    public void CloseGame(boolean close) {
        super.CloseGame(close);
        // Only when the game asks to close while a mini-game runs; in the main game, only the
        // superclass handles the request.
        if (close && currentGameId.length() > 0) {
            switchGame("", false);
        }
    }

    /**
     * Shows the banner again once the game is in front; nothing while paused or while an
     * interstitial is pending.
     */
    public void checkShowAds() {
        // Either condition holds the banner back: a paused activity or a pending interstitial.
        if (!paused && !adShowPending) {
            AdCallbackHandler.getInstance().showAds();
        }
    }

    /**
     * Switches to mini-game gameId (isSubGame true) or back to the main game. The loading cover
     * and bar show until the page finishes loading, which reports 100 % through JsUiTask.
     */
    public void switchGame(final String gameId, final boolean isSubGame) {
        // Null becomes "", which also marks the main game.
        currentGameId = gameId == null ? "" : gameId;
        final String url;
        if (isSubGame) {
            String dir = getFilesDir().getPath() + "/games/" + currentGameId;
            url = "file://" + dir + (new File(dir, "test.html").exists() ? "/test.html" : "/index.html");
        } else {
            url = MAIN_PAGE;
        }
        // View work must run on the UI thread. The URL and file check are done first, on the
        // calling thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DWebView webView = findViewById(R.id.fi);
                // Without fi in the current layout the switch stops here, but currentGameId has
                // already changed.
                if (webView == null) {
                    return;
                }
                findViewById(R.id.backgroundCover).setVisibility(View.VISIBLE);
                ProgressBar bar = findViewById(R.id.loading_gamebar);
                bar.setProgress(0);
                bar.setVisibility(View.VISIBLE);
                // Installed before loadUrl so the finish of this load cannot be missed.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String loaded) {
                        // Finishes reported for any other URL, such as an earlier page, are
                        // ignored; only the requested URL ends the loading state.
                        if (!url.equals(loaded)) {
                            return;
                        }
                        // Replaced by a plain client so later loads do not run the end-of-load
                        // work again.
                        view.setWebViewClient(new WebViewClient());
                        if (isSubGame) {
                            // For a mini-game, the finish goes to JsUiTask with progress 100, and
                            // the cover is not hidden here.
                            new JsUiTask(GameActivity2.this, 100, currentGameId).run();
                        } else {
                            // Back in the main game, the cover, the loading bar and the in-game
                            // button are all hidden.
                            findViewById(R.id.backgroundCover).setVisibility(View.INVISIBLE);
                            findViewById(R.id.loading_gamebar).setVisibility(View.INVISIBLE);
                            findViewById(R.id.gameButton).setVisibility(View.INVISIBLE);
                        }
                    }
                });
                webView.loadUrl(url);
            }
        });
    }

    /**
     * Called once a mini-game is on screen: the loading bar is no longer needed.
     */
    public void onMinigameShow(String gameName) {
        // Null-checked so the call does nothing on a layout without the bar.
        View bar = findViewById(R.id.loading_gamebar);
        if (bar != null) {
            bar.setVisibility(View.INVISIBLE);
        }
    }
}
