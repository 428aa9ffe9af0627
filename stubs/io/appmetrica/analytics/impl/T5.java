// Stand-in for the AppMetrica SDK (io.appmetrica.analytics, obfuscated; not served by any registry): only the members this project calls.
package io.appmetrica.analytics.impl;

public class T5 {
    public static void a(T5 target) {
    }
}
