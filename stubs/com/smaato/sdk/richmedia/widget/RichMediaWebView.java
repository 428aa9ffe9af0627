// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public class RichMediaWebView extends WebView {
    public boolean clicked;

    public RichMediaWebView(Context context) {
        super(context);
    }

    public static boolean a(GestureDetector detector, View view, MotionEvent event) { return false; }

    public interface Callback {
        void handleMraidUrl(String url, boolean clicked);
    }
}
