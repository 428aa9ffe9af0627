// Stand-in for the InMobi SDK (com.inmobi, obfuscated; not served by any registry): only the members this project calls.
package com.inmobi.media;

import android.content.Context;

public class G6 {
    public static void a(G6 target, Context context, String value, z6 listener) {
    }
}
