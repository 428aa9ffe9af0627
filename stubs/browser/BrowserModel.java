// Stand-in for Smaato SDK internals under a made-up name (not served by any registry): only the members this project calls.
package browser;

import android.webkit.WebView;

public class BrowserModel {
    public String url;
    public WebView webView;
}
