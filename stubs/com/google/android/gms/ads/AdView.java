// Stand-in for Google Mobile Ads (com.google.android.gms.ads): only the members this
// project calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }
}
