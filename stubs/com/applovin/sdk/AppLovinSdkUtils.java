// Stand-in for the AppLovin MAX SDK (com.applovin; not part of this build): only the members this project calls.
// No ad is ever served: every load reports a failure through the listener the caller registered.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public class AppLovinSdkUtils {
    /** Runs r at once on the main thread, else posts it there. */
    public static void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
