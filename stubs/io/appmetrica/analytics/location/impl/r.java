// Stand-in for the AppMetrica SDK (io.appmetrica.analytics, obfuscated; not served by any registry): only the members this project calls.
package io.appmetrica.analytics.location.impl;

import android.location.LocationManager;

public class r {
    public static Object a(r target, LocationManager manager) {
        return null;
    }

    public static Object b(r target, LocationManager manager) {
        return null;
    }
}
