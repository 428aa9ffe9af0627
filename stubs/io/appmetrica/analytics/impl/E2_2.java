// Stand-in for the AppMetrica SDK (io.appmetrica.analytics, obfuscated; not served by any registry): only the members this project calls.
package io.appmetrica.analytics.impl;

import android.app.usage.UsageStatsManager;

public class E2_2 {
    public static Object b(g2_2 target, UsageStatsManager manager) {
        return null;
    }
}
