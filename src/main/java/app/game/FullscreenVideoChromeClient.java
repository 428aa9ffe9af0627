package app.game;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.bridge.TaggedWrapper;

import bwdwz.fxu.kq.DWebView;

/**
 * Chrome client of the game page: full-screen video goes into the custom view container while the
 * web view container is hidden, and the page's file chooser answers through filePathCallback
 * (request code 100, see GameActivity.onActivityResult).
 */
public final class FullscreenVideoChromeClient extends WebChromeClient {
    public final View customViewContainer;
    public final ViewGroup webViewContainer;
    public final DWebView webView;
    public TaggedWrapper listener;
    public Activity activity;
    public ValueCallback filePathCallback;
    private View customView;
    private CustomViewCallback customViewCallback;

    public FullscreenVideoChromeClient(GameActivity activity, View customViewContainer, ViewGroup webViewContainer, DWebView webView) {
        this.activity = activity;
        this.customViewContainer = customViewContainer;
        this.webViewContainer = webViewContainer;
        this.webView = webView;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // While a view is already full screen, the new one is refused at once, so the page is not
        // left waiting for it.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        webViewContainer.setVisibility(View.INVISIBLE);
        ((ViewGroup) customViewContainer).addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        customViewContainer.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.setFullscreen(true);
        }
    }

    @Override
    public void onHideCustomView() {
        // A hide with no matching show is ignored, so the callback fires once per shown view.
        if (customView == null) {
            return;
        }
        customViewContainer.setVisibility(View.GONE);
        ((ViewGroup) customViewContainer).removeView(customView);
        customView = null;
        webViewContainer.setVisibility(View.VISIBLE);
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            // Cleared after use so the callback is never told twice.
            customViewCallback = null;
        }
        if (listener != null) {
            listener.setFullscreen(false);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
        // A chooser still open is cancelled before the new one takes its place.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = callback;
        try {
            activity.startActivityForResult(params.createIntent(), 100);
        } catch (Exception e) {
            filePathCallback = null;
            callback.onReceiveValue(null);
        }
        // Always true, because every path has either answered the callback or kept it for the
        // result.
        return true;
    }
}
