// Stand-in for the Chartboost SDK (com.chartboost.sdk, obfuscated; not served by any registry): only the members this project calls.
package com.chartboost.sdk.impl;

import java.io.File;

public class g4_2 {
    public static int a(File first, File second) {
        return 0;
    }
}
