/*
 * Drives SplashActivity and GameActivity with Robolectric and reads what the WebView evaluates
 * after the page reports it has loaded. start() saves agreement consent so the splash forwards to
 * the game, and pageReadyAndLastScript() fires onPageFinished so queued bridge calls are flushed.
 * GameActivity.shopRequested and gameRunning are static, so setUp resets the first and the destroy
 * test sets the second itself.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;
import android.webkit.WebView;

import app.game.model.AppPrefs;
import app.net.callbacks.Await;
import app.options.UserAgreementDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * The WebView shell: declining the agreement at first start, deep link, shop intent, back to exit,
 * file chooser, teardown.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Before
    public void setUp() {
        GameActivity.shopRequested = false;
    }

    /**
     * Starts GameActivity the way SplashActivity does once the agreement is confirmed, with the
     * given "body" extra (null: none).
     */
    private static ActivityController<GameActivity> start(String body) {
        // Without saved consent, the splash shows the agreement dialog instead of starting the
        // game, which the first test relies on.
        AppPrefs.getInstance().saveUserAgreementStaus();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Reusing the splash's outgoing intent keeps the extras a real start passes.
        Intent intent = shadowOf(splash).getNextStartedActivity();
        if (body != null) {
            intent.putExtra("body", body);
        }
        return Robolectric.buildActivity(GameActivity.class, intent).setup();
    }

    /** The page reports it has loaded; the bridge then runs the handler calls queued for it. */
    private static String pageReadyAndLastScript(GameActivity game) {
        WebView web = game.webView;
        shadowOf(web).getWebViewClient().onPageFinished(web, GameActivity2.MAIN_PAGE);
        // Null when nothing was evaluated.
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    @Test
    public void firstStartBodyLinkDeclinesAndWithDefaultPrivacyConfigCloses() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        UserAgreementDialog agreement = (UserAgreementDialog) ShadowDialog.getLatestDialog();
        // The body link declines, and the dialog closes at once.
        agreement.bodyView.performClick();
        assertFalse(agreement.isShowing());
        // dc_Privacy is 1 unless the server says otherwise: the task is removed, the process killed.
        Await.until("the decline to close the splash", splash::isFinishing);
        // ShadowProcess only records the kill, and no next activity means the game never started.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void bodyExtraNavigatesThePageAndBadBodiesAreIgnored() {
        GameActivity game = start("{\"extra\":{\"page\":\"shop_page\"}}").get();
        String js = pageReadyAndLastScript(game);
        assertTrue(js, js.startsWith("window._handleMessageFromNative("));
        assertTrue(js, js.contains("\"method\":\"navigateToPage\""));
        // The page list travels as a JSON string inside the message, hence the doubly escaped
        // quotes.
        assertTrue(js, js.contains("\"data\":\"[\\\"shop_page\\\"]\""));

        // No body, a non-JSON body and a body without extra.page each leave nothing evaluated.
        for (String bad : new String[]{null, "not json", "{\"extra\":{}}"}) {
            GameActivity other = start(bad).get();
            assertNull(bad, pageReadyAndLastScript(other));
        }
    }

    @Test
    public void formallIntentOpensTheShop() {
        ActivityController<GameActivity> controller = start(null);
        GameActivity game = controller.get();
        // The page counts as loaded before the intents arrive.
        shadowOf(game.webView).getWebViewClient().onPageFinished(game.webView, GameActivity2.MAIN_PAGE);

        // Any type other than formall is ignored: no script runs and the flag is unchanged.
        controller.newIntent(new Intent().putExtra("type", "other"));
        assertNull(shadowOf(game.webView).getLastEvaluatedJavascript());
        assertFalse(GameActivity.shopRequested);

        controller.newIntent(new Intent().putExtra("type", "formall"));
        String js = shadowOf(game.webView).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("\"method\":\"goToShop\""));
        assertTrue(GameActivity.shopRequested);

        // backToGameActivity clears the flag that the formall intent set.
        game.backToGameActivity();
        assertFalse(GameActivity.shopRequested);
    }

    @Test
    public void secondBackPressWithinTwoSecondsExits() {
        GameActivity game = start(null).get();
        // R.string.qh is the hint that every press which does not exit shows.
        String hint = game.getString(R.string.qh);

        game.onBackPressed();
        assertEquals(hint, ShadowToast.getTextOfLatestToast());
        assertFalse(game.isFinishing());

        // The app reads the wall clock: the first press is moved 2.5 s into the past, too long
        // ago for the next press, which only shows the hint again.
        game.lastBackPressTime -= 2500;
        ShadowToast.reset();
        game.onBackPressed();
        assertEquals(hint, ShadowToast.getTextOfLatestToast());
        assertFalse(game.isFinishing());

        // The second press stored a fresh time. Moving it 1.5 s back puts it inside the two-second
        // window, so this press finishes the activity.
        game.lastBackPressTime -= 1500;
        game.onBackPressed();
        assertTrue(game.isFinishing());
    }

    @Test
    public void destroyClearsGameRunningAndTheWebView() {
        ActivityController<GameActivity> controller = start(null);
        // Set first so that clearing it in onDestroy is visible.
        GameActivity.gameRunning = true;
        WebView web = controller.get().webView;
        // The whole pause, stop, destroy sequence runs so the shadow can report that
        // WebView.destroy was called.
        controller.pause().stop().destroy();
        assertFalse(GameActivity.gameRunning);
        assertTrue(shadowOf(web).wasDestroyCalled());
    }
}
