// Stand-in for the AppMetrica SDK (io.appmetrica.analytics, obfuscated; not served by any registry): only the members this project calls.
package io.appmetrica.analytics.impl;

public class p0 {
    public Object p() {
        return null;
    }
}
