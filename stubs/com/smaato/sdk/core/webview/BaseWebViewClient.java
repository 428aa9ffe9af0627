// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.core.webview;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {
    public static void b(WebResourceError error, WebResourceRequest request, WebViewClientCallback callback) {}

    public interface WebViewClientCallback {
    }
}
