// Stand-in for the myTracker SDK (com.my.tracker, obfuscated; not served by any registry): only the members this project calls.
package com.my.tracker.obfuscated;

import android.net.wifi.ScanResult;

public class e0 {
    public static int b(ScanResult first, ScanResult second) {
        return 0;
    }
}
