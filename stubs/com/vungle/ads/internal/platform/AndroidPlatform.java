// Stand-in for the Vungle SDK (com.vungle.ads, obfuscated; not served by any registry): only the members this project calls.
package com.vungle.ads.internal.platform;

import com.google.android.gms.appset.AppSetIdInfo;

public class AndroidPlatform {
    public static void b(AndroidPlatform platform, AppSetIdInfo info) {
    }
}
