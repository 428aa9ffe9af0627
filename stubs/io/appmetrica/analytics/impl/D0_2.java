// Stand-in for the AppMetrica SDK (io.appmetrica.analytics, obfuscated; not served by any registry): only the members this project calls.
package io.appmetrica.analytics.impl;

import io.appmetrica.analytics.plugins.PluginErrorDetails;

public class D0_2 {
    public static void a(D0_2 target, String first, String second, PluginErrorDetails details) {
    }
}
