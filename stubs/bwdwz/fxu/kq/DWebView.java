// Stand-in for DSBridge-Android's DWebView (renamed into bwdwz.fxu.kq; JitPack only): a WebView that
// calls page handlers the DSBridge way. Names are the ones the callers use (e, d, c).
package bwdwz.fxu.kq;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DWebView extends WebView {
    /** Flag the host sets after creating the view; nothing in this stand-in reads it. */
    public boolean e;
    /** Handler calls waiting for the page (JS text); null once the page is ready (see dispatchStartupQueue). */
    public List<String> d = new ArrayList<>();
    private int callId;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // The page's bridge script reports that it is ready by calling _dsbridge.call("_dsb.dsinit", ...).
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String method, String args) {
                // Every other method name returns "{}" and runs nothing, whereas DSBridge's
                // DWebView looks up and calls the Java method registered for it.
                if ("_dsb.dsinit".equals(method)) {
                    post(DWebView.this::dispatchStartupQueue);
                }
                return "{}";
            }
        }, "_dsbridge");
        // Until the host sets its own client, a finished page load counts as ready too.
        super.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // DSBridge's DWebView flushes the queue only on the page's dsinit call, never on a
                // finished load.
                dispatchStartupQueue();
            }
        });
    }

    /** callHandler: calls the page handler {@code method} with {@code args} as a JSON array. */
    public void e(String method, Object[] args) {
        JSONObject call = new JSONObject();
        try {
            call.put("method", method);
            call.put("callbackId", ++callId);
            call.put("data", new JSONArray(args == null ? new Object[0] : args).toString());
        } catch (JSONException ex) {
            throw new IllegalArgumentException(ex);
        }
        String js = "window._handleMessageFromNative(" + call + ")";
        runOnMain(() -> {
            if (d != null) {
                d.add(js);
            } else {
                evaluateJavascript(js, null);
            }
        });
    }

    /** The page is ready: runs the calls queued before, in order; later calls run at once. */
    public void dispatchStartupQueue() {
        List<String> pending = d;
        d = null;
        if (pending != null) {
            for (String js : pending) {
                evaluateJavascript(js, null);
            }
        }
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            post(r);
        }
    }

    /**
     * The public reload() and loadUrl() are not overridden here, so they keep d and its queued
     * calls; DSBridge's versions reset that queue before loading.
     */
    private void superReload() {
        super.reload();
    }

    private void superLoadUrl(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
    }

    /** WebView.reload of the given view (the caller resets {@code d} first). */
    public static void d(DWebView view) {
        view.superReload();
    }

    /** WebView.loadUrl(url, headers) of the given view (the caller resets {@code d} first). */
    @SuppressWarnings("unchecked")
    public static void c(DWebView view, String url, Map<?, ?> headers) {
        view.superLoadUrl(url, (Map<String, String>) headers);
    }
}
