/*
 * Runs the game in a DWebView that loads the bundled index.html and wires in a
 * FullscreenVideoChromeClient, which also receives the page's file-chooser results. Incoming
 * intents can open the shop or move to a page named in a JSON "body" extra. The static
 * shopRequested flag is set by a "formall" intent, cleared by backToGameActivity and checked on
 * resume. onCreate also starts billing and, when ads are enabled and the network is up, a splash
 * ad. It then queues a delayed task and logs in through AppBridge.client.
 */
package app.game;

import app.ads.AdEventListener;
import app.ads.AdManager;
import app.ads.AdSession;
import app.bridge.TaggedWrapper;
import app.core.AppBridge;
import app.game.model.AppPrefs;
import app.jsbridge.NativeActionRunnable;
import app.options.LayoutListener;
import app.options.ViewState;
import app.task.DispatchRunnable;
import app.util.AppUtils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import bwdwz.fxu.kq.DWebView;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class GameActivity extends BaseGameActivity {
    /**
     * Static, so it is shared by every instance; while true, onResume skips its gameUtil step.
     */
    public static boolean shopRequested = false;

    /**
     * Starts at 0, so the first back press always shows the toast instead of closing.
     */
    public long lastBackPressTime = 0;
    /**
     * Stays true until the first onResume has run, so the launch resume never enters the gameUtil
     * step.
     */
    public boolean firstResume = true;
    public FullscreenVideoChromeClient chromeClient;
    public static boolean gameRunning;

    public DWebView webView;

    @Override
    public final void backToGameActivity() {
        // Cleared before the UI-thread action runs, so the next onResume no longer treats the shop
        // as open.
        shopRequested = false;
        runOnUiThread(new NativeActionRunnable(6));
    }

    /**
     * Acts only when the "type" extra equals "formall" exactly; missing extras or another type
     * leave state unchanged, and a non-String value throws ClassCastException.
     */
    public final void handleIntent(Intent intent) {
        BaseBundle extras = intent.getExtras();
        if (extras != null) {
            String type = (String) extras.get("type");
            if (type != null && type.equals("formall")) {
                shopRequested = true;
                webView.e("goToShop", null);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FullscreenVideoChromeClient client = this.chromeClient;
        if (client != null) {
            // 100: result of the web page's file chooser
            if (requestCode == 100) {
                // The callback is delivered once and then cleared; parseResult yields null when
                // the chooser was cancelled.
                ValueCallback filePathCallback = client.filePathCallback;
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                    client.filePathCallback = null;
                }
            } else {
                client.getClass();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // With lastBackPressTime 10000, a press at 11500 (1500 ms later) closes the task. A press
        // at 13000 instead shows the toast again and resets the timer.
        if (System.currentTimeMillis() - this.lastBackPressTime > 2000) {
            if (!isFinishing()) {
                // The toast is skipped while the activity is already finishing.
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.qh), Toast.LENGTH_SHORT).show();
            }
            this.lastBackPressTime = System.currentTimeMillis();
            return;
        }
        // Also removes the task from the recent-apps list.
        finishAndRemoveTask();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            getIntent().getBooleanExtra("isNeedInitSdk", false);
        }
        ViewState viewState = new ViewState();
        viewState.activity = this;
        // This runs before setContentView below, so content may have no child yet; the content
        // frame itself is then used.
        viewState.contentView = ((FrameLayout) findViewById(android.R.id.content)).getChildAt(0);
        if (viewState.contentView == null) {
            viewState.contentView = (FrameLayout) findViewById(android.R.id.content);
        }
        ((View) viewState.contentView).getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(viewState));
        viewState.layoutParams = ((View) viewState.contentView).getLayoutParams();
        userId = "100000";
        appId = "100000";
        this.setContentView(R.layout.c9);
        webView = findViewById(R.id.fi);
        this.initGameUtil(webView);
        // Remote WebView debugging is on only when the app is built with the debuggable flag.
        DWebView.setWebContentsDebuggingEnabled(getApplicationInfo() != null && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.e = true;
        final View customViewContainer = findViewById(R.id.bk);
        ViewGroup webViewContainer = findViewById(R.id.eh);
        // Kept in a field so onActivityResult can reach its filePathCallback.
        chromeClient = new FullscreenVideoChromeClient(this, customViewContainer, webViewContainer, webView);
        chromeClient.listener = new TaggedWrapper(this, 16);
        chromeClient.activity = this;
        webView.setWebChromeClient(chromeClient);
        webView.getSettings().setTextZoom(100);
        // Expects a "body" extra such as {"extra":{"page":"shop"}}, which leads to navigateToPage
        // with "shop". A missing body or malformed JSON throws inside the try and is dropped, so
        // no navigation happens.
        String page = null;
        try {
            BaseBundle extras = this.getIntent().getExtras();
            if (extras != null) {
                JSONObject bodyJson = new JSONObject((String) extras.get("body"));
                page = bodyJson.getJSONObject("extra").getString("page");
            }
            if (page != null) {
                webView.e("navigateToPage", new Object[]{page});
            }
        } catch (Exception ignored) {
        }
        AppBridge.invokeMethod("fun.app.sdk.billing.Helper", "init", new Class[]{Activity.class}, this);
        if (AppUtils.isAdEnabled()) {
            synchronized (AppUtils.class) {
            }
            AdSession adSession = AdManager.getInstance().session;
            if (adSession != null && isNetConnected()) {
                // A weak reference lets the ad session use the activity without keeping it alive
                // after it is destroyed.
                adSession.activityRef = new WeakReference<>(this);
                AdSession.callByReflection("fun.jalnezo.qzuk.clche.AdHelper", "showSplashAd", new Class<?>[]{AdEventListener.class}, adSession.callback);
            }
        }
        if (webView != null) {
            // The asset page loads after the page-navigation call and the splash-ad request above.
            webView.loadUrl("file:///android_asset/index.html");
        }
        // The handler binds to the main looper here, so the task runs on the UI thread about 1.2 s
        // after creation.
        new Handler().postDelayed(new DispatchRunnable(this, 11), 1200L);
        if (AppPrefs.getInstance().isConfirmUserAgreement()) {
            AdSession adSession2 = AdManager.getInstance().session;
        }
        AppBridge.client.login(null);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        webView.destroy();
        gameRunning = false;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        webView.onResume();
        AppUtils gameUtil = this.mGameUtil;
        // The step runs only on resumes after the first and only while no shop request is pending.
        if (gameUtil != null && !shopRequested && !firstResume) {
            synchronized (gameUtil) {
            }
        }
        firstResume = false;
    }
}
