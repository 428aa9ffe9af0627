// Stand-in for AppLovin SDK internals (com.applovin, obfuscated; not part of this build): only the members the
// merged dispatchers of this project call, which nothing in the app reaches.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;

import com.applovin.sdk.AppLovinAd;

public class a_2 {
    public static void a(a_2 target, MotionEvent event) {
    }

    public static void t(a_2 target, WebView webView) {
    }

    public static void p(a_2 target, AppLovinAd ad) {
    }

    public static void o(a_2 target, String first, String second) {
    }
}
