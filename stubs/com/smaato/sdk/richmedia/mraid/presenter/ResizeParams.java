// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.richmedia.mraid.presenter;

import android.graphics.Rect;

public class ResizeParams {
    public ResizeParams(Rect first, Rect second) {}
}
