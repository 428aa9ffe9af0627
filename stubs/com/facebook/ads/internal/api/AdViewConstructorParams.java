// Stand-in for Facebook Audience Network (com.facebook.ads; not served by Maven Central): only the members this
// project calls.
package com.facebook.ads.internal.api;

import android.content.Context;

public class AdViewConstructorParams {
    private final Context context;

    public AdViewConstructorParams(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
