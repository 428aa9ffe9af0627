// Stand-in for the Vungle SDK (com.vungle.ads, obfuscated; not served by any registry): only the members this project calls.
package com.vungle.ads.internal.session;

public class UnclosedAdDetector {
    public static Object b(UnclosedAdDetector detector) {
        return null;
    }
}
