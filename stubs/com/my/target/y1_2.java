// Stand-in for the myTarget SDK (com.my.target, obfuscated; not served by any registry): only the members this project calls.
package com.my.target;

import android.content.Context;
import android.net.wifi.ScanResult;

import com.my.target.common.MyTargetConfig;

public class y1_2 {
    public void c(MyTargetConfig config, Context context) {
    }

    public static class f {
        public static int a(ScanResult first, ScanResult second) {
            return 0;
        }
    }
}
