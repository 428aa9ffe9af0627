// Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads, obfuscated; not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.impl;

import android.view.ViewGroup;

public class vf2 {
    public static void c(ViewGroup view, boolean flag) {
    }
}
