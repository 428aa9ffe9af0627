// Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads, obfuscated; not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.impl;

public class fh {
    public static class a_2 {
        public static void c(a_2 target, boolean flag) {
        }
    }
}
