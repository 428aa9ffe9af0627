// Stand-in for the InMobi SDK (com.inmobi, obfuscated; not served by any registry): only the members this project calls.
package com.inmobi.media;

import org.json.JSONObject;

public class S7 {
    public static void a(String contents, S7 target, JSONObject json, String value) {
    }
}
