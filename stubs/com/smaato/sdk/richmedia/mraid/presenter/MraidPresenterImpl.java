// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.richmedia.mraid.presenter;

import android.content.Context;
import android.view.View;

public class MraidPresenterImpl {
    public static void k(MraidPresenterImpl presenter, View view, Context context) {}
}
