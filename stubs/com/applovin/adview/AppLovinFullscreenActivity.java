// Stand-in for AppLovin SDK internals (com.applovin, obfuscated; not part of this build): only the members the
// merged dispatchers of this project call, which nothing in the app reaches.
package com.applovin.adview;

import android.app.Activity;

import com.applovin.impl.h2_2;

public class AppLovinFullscreenActivity extends Activity {
    public static void c(AppLovinFullscreenActivity activity, Long value) {
    }

    public static void a(AppLovinFullscreenActivity activity, h2_2 value) {
    }
}
