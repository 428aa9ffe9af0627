// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.core.ui;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class AdContentView extends FrameLayout {
    public AdContentView(Context context) {
        super(context);
    }
}
