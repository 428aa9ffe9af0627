// Stand-in for the InMobi SDK (com.inmobi, obfuscated; not served by any registry): only the members this project calls.
package com.inmobi.sdk;

import android.content.Context;

import org.json.JSONObject;

public class InMobiSdk {
    public static void a(Context context, SdkInitializationListener listener, String accountId, JSONObject consent) {
    }
}
