// Stand-in for the InMobi SDK (com.inmobi, obfuscated; not served by any registry): only the members this project calls.
package com.inmobi.media;

public class g4_2 {
    public static void a(g4_2 target, Object value, boolean flag) {
    }
}
