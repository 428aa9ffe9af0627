// Stand-in for the Ogury SDK (com.ogury.ad, obfuscated; not served by any registry): only the members this project calls.
package com.ogury.ad.internal;

import function.ValueCallback;

public class v8 {
    public static void a(v8 target, ValueCallback callback) {
    }

    public static void a(v8 target, ValueCallback callback, Object value) {
    }
}
