// Stand-in for the InMobi SDK (com.inmobi, obfuscated; not served by any registry): only the members this project calls.
package com.inmobi.media;

import com.inmobi.commons.core.configs.AdConfig;

public class hd {
    public static void b(h_2 target, AdConfig config, id value, f5 listener) {
    }
}
