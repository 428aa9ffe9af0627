// Stand-in for Google Mobile Ads (com.google.android.gms.ads; not served by Maven Central): only the members this
// project calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }
}
