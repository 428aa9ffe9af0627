/*
 * Starts ProtocolActivity once for each protocolType and checks the page its WebView loaded: type
 * 1 gives the privacy page, type 2 the agreement. Each page is then opened from the app's assets.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtocolActivityTest {

    @Test
    public void showsThePageTheProtocolTypeAsksForFromTheAssets() throws Exception {
        // The array has 3 slots so pages can be indexed by type 1 and 2; index 0 stays unused.
        String[] pages = new String[3];
        for (int type = 1; type <= 2; type++) {
            Intent intent = new Intent().putExtra("protocolType", type);
            ProtocolActivity activity = Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
            pages[type] = shadowOf(activity.webView).getLastLoadedUrl();
            // Stripping the asset-URL prefix leaves the path under assets; opening it and reading
            // '<' as the first byte shows the file exists and starts as markup.
            String asset = pages[type].substring("file:///android_asset/".length());
            try (InputStream in = activity.getAssets().open(asset)) {
                assertEquals('<', in.read());
            }
        }
        assertEquals("file:///android_asset/protocol/privacy.html", pages[1]);
        assertEquals("file:///android_asset/protocol/agreement.html", pages[2]);
    }
}
