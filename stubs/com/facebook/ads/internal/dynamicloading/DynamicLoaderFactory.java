// Stand-in for Facebook Audience Network (com.facebook.ads): only the members this
// project calls.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

public class DynamicLoaderFactory {
    /** The SDK's implementation is loaded from its own dex, which this build does not have. */
    public static DynamicLoader makeLoader(Context context) {
        throw new UnsupportedOperationException("Audience Network SDK is not part of this build");
    }
}
