// Stand-in for the InMobi SDK (com.inmobi, obfuscated; not served by any registry): only the members this project calls.
package com.inmobi.media;

import android.content.Context;

public class ca {
    public static void a(Context context, boolean flag) {
    }
}
