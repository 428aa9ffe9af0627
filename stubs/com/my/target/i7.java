// Stand-in for the myTarget SDK (com.my.target, obfuscated; not served by any registry): only the members this project calls.
package com.my.target;

import android.content.Context;

import com.my.target.nativeads.banners.NativeBanner;
import com.my.target.nativeads.banners.NativePromoBanner;

public class i7 {
    public static void a(String url, NativePromoBanner banner, Context context) {
    }

    public static void a(String url, NativeBanner banner, Context context) {
    }
}
