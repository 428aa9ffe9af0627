/*
 * A single WebView is the activity's whole content, and the protocolType extra picks which bundled
 * page it loads. Back moves through the page's own history before finishing the activity. The
 * WebView is destroyed together with the activity.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the user agreement (protocolType 2) or the privacy policy (protocolType 1) from the
 * app's assets.
 */
public class ProtocolActivity extends Activity {
    public static final String PRIVACY_PAGE = "file:///android_asset/protocol/privacy.html";
    public static final String AGREEMENT_PAGE = "file:///android_asset/protocol/agreement.html";

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        // A missing extra defaults to 2, and any value other than 1 shows the agreement; for
        // example, 3 loads the agreement page.
        int type = getIntent().getIntExtra("protocolType", 2);
        webView.loadUrl(type == 1 ? PRIVACY_PAGE : AGREEMENT_PAGE);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through links followed inside the page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Destroyed before super.onDestroy, while the activity is still valid.
        webView.destroy();
        super.onDestroy();
    }
}
