// Stand-in for Facebook Audience Network (com.facebook.ads; not served by Maven Central): only the members this
// project calls.
package com.facebook.ads.internal.api;

import android.content.res.Configuration;

public interface AdViewParentApi {
    void onConfigurationChanged(Configuration configuration);
}
