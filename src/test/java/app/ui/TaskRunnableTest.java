/*
 * Checks TaskRunnable with the value 6. Running it loads the given URL with the given extra
 * headers on the DWebView. Calls made through e afterwards are held back until
 * dispatchStartupQueue runs again.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import bwdwz.fxu.kq.DWebView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {

    /** Kind 6: DSBridge loadUrl(url, headers): calls made until the new page is ready wait for it. */
    @Test
    public void loadUrlWithHeadersQueuesHandlerCallsUntilThePageIsReady() {
        DWebView webView = new DWebView(RuntimeEnvironment.getApplication());
        // Dispatching first puts the view in the state where calls through e are evaluated at
        // once, as the "before" check confirms.
        webView.dispatchStartupQueue();
        webView.e("before", new Object[] {1});
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("\"method\":\"before\""));

        new TaskRunnable("file:///android_asset/index.html", 6, Map.of("X-Game", "7"), webView).run();
        assertEquals("file:///android_asset/index.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals(Map.of("X-Game", "7"), shadowOf(webView).getLastAdditionalHttpHeaders());

        webView.e("after", new Object[] {2});
        // The last evaluated script is still the "before" call, so "after" has not been evaluated
        // yet.
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("\"method\":\"before\""));
        assertEquals(1, webView.d.size());
        webView.dispatchStartupQueue();
        // The held call is evaluated only once dispatchStartupQueue runs again.
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("\"method\":\"after\""));
    }
}
