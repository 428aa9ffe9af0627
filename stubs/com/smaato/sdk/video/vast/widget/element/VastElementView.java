// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.video.vast.widget.element;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class VastElementView extends FrameLayout {
    public boolean webViewClicked;

    public VastElementView(Context context) {
        super(context);
    }

    public void clickWithDelay() {}

    public static void a(VastElementView view, int first, int second) {}

    public static boolean b(GestureDetector detector, View view, MotionEvent event) { return false; }

    public static void g(VastElementView view, String value) {}
}
