/*
 * Runs the launch path end to end under native graphics. It resolves the manifest launcher,
 * accepts the agreement and builds GameActivity from the intent the splash started. It then
 * asserts the start-up side effects and the loaded page. screen() measures, lays out and draws a
 * view into a PNG after print() has dumped its tree, so each run leaves pictures under target/
 * alongside the console output.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import app.core.AppBridge;
import app.jsbridge.GameManager;
import app.net.callbacks.Await;
import app.options.UserAgreementDialog;
import fun.app.sdk.billing.GooglePay;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the program as its user does: the launcher intent from the manifest opens SplashActivity,
 * which on a first start shows the user agreement; agreeing opens GameActivity. Prints the dialog
 * and the activity on screen, their view trees and the page loaded, and writes
 * target/agreement.png and target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStartTest {

    @Test
    public void launcherIntentShowsTheGamePage() throws Exception {
        // Read from the package manager, so the test follows whichever activity the manifest marks
        // as launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launch);
        // The component's class is loaded by name and narrowed to Activity before Robolectric
        // builds it with the launcher intent.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        // A first start shows the user agreement; the user agrees and the game opens.
        UserAgreementDialog agreement = (UserAgreementDialog) ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        System.out.println("Dialog on screen: " + agreement.getClass().getName());
        screen(agreement.getWindow().getDecorView(), "target/agreement.png");
        agreement.agreeButton.performClick();
        // The next activity may start later than the click, so Await.until polls for it.
        Await.until("the game to open", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isNeedInitSdk", false));
        assertTrue(splash.isFinishing());
        // Built from the splash's own intent so that isNeedInitSdk reaches the game.
        GameActivity game = Robolectric.buildActivity(GameActivity.class, next).setup().get();

        // The main-process branch of MyApplication ran: API client, game manager, push work.
        assertNotNull(AppBridge.client);
        assertSame(RuntimeEnvironment.getApplication(), GameManager.getInstance().contextRef);
        // The bridge keeps every script it evaluated, and one of them must mention
        // window.onHourTick.
        assertTrue(Cocos2dxJavascriptJavaBridge.evaluated.stream().anyMatch(js -> js.contains("window.onHourTick")));
        // Billing was initialised through the reflective call and connected.
        Field client = GooglePay.class.getDeclaredField("billingClient");
        client.setAccessible(true);
        assertNotNull(client.get(GooglePay.getInstance()));

        // The splash-ad branch ran its reflective call without a failure.
        assertTrue(ShadowLog.getLogsForTag("ReflectionCall").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("MAXAD").stream().anyMatch(l -> l.msg.startsWith("showSplashAd")));

        // The cover is found by raw id. It is visible at first and hidden once 1.3 s of delayed
        // main-looper work has run.
        View cover = game.findViewById(0x7f0a030d);
        assertEquals(View.VISIBLE, cover.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertEquals(View.INVISIBLE, cover.getVisibility());

        String page = shadowOf(game.webView).getLastLoadedUrl();
        assertEquals("file:///android_asset/index.html", page);

        View root = game.getWindow().getDecorView();
        System.out.println("Activity on screen: " + game.getClass().getName());
        System.out.println("Page loaded: " + page);
        screen(root, "target/screen.png");
    }

    /** Prints the view tree and writes a picture of it, at most 480 x 800. */
    private static void screen(View root, String file) throws Exception {
        System.out.println("View tree:");
        print(root, "  ");
        // AT_MOST lets the root choose its size up to 480 by 800, and layout and the bitmap then
        // use that measured size. A zero size would make createBitmap throw.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getMeasuredWidth(), root.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        // Native graphics mode gives real pixels here.
        root.draw(new Canvas(bitmap));
        File png = new File(file);
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
        // An empty file would mean nothing was encoded.
        assertTrue(png.length() > 0);
    }

    private static void print(View view, String indent) {
        // Ids print in hex, with nothing for NO_ID. GONE as well as INVISIBLE is tagged hidden.
        String id = view.getId() == View.NO_ID ? "" : " #" + Integer.toHexString(view.getId());
        System.out.println(indent + view.getClass().getName() + id + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth first, with two more spaces per level.
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
