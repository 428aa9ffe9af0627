// Stand-in for Facebook Audience Network (com.facebook.ads): only the members this
// project calls.
package com.facebook.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    public AdView(Context context) {
        super(context);
    }

    private void superOnConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    /** Compiler-made accessor: the view's own (super) configuration-change handling. */
    public static void access$001(AdView adView, Configuration configuration) {
        adView.superOnConfigurationChanged(configuration);
    }
}
