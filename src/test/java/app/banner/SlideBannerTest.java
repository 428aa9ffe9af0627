/*
 * Runs SlideBanner inside a Robolectric GameActivity2, advancing the main looper by set amounts so
 * the banner's timed slides run, then checks the open flag and the visibility of anchor, panel and
 * handle. A second test feeds five games, checks that only four icons appear, that a locally
 * stored icon is drawn, and that clicking the first icon starts a view intent for its package.
 */
package app.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.game.GameActivity2;
import app.game.model.GameInfo2;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sliding navigation banner: placement, slide out and back, its game icons. */
@RunWith(RobolectricTestRunner.class)
public class SlideBannerTest {

    @Test
    public void bannerSlidesOutThenBackAndItsPanelClickCloses() {
        GameActivity2 game = Robolectric.buildActivity(GameActivity2.class).setup().get();
        // The banner is attached to the activity's root view found by this resource id.
        ViewGroup root = game.findViewById(0x7f0a030f);
        SlideBanner banner = new SlideBanner(game, root);
        View anchor = (View) banner.anchor;
        View panel = (View) banner.panel;
        ImageView handle = (ImageView) banner.holder;

        // 700 ms lets the opening slide finish: the banner counts as open, the anchor shows and
        // the handle is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertTrue(banner.open);
        assertEquals(View.VISIBLE, anchor.getVisibility());
        assertEquals(View.INVISIBLE, handle.getVisibility());

        // After 2.5 s it slides back by itself and the handle shows on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        // The 2600 ms step clears the 2.5 s delay by 100 ms. Once closed, the panel is hidden
        // while the handle stays visible.
        assertFalse(banner.open);
        assertTrue(handle.isShown());
        assertEquals(View.INVISIBLE, panel.getVisibility());

        // A closed banner ignores a panel click; lifting a finger off the handle opens it.
        panel.performClick();
        assertFalse(banner.open);
        // A bare ACTION_UP at (0, 0) is enough to open the banner, with no ACTION_DOWN sent first.
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(banner.open);
        assertEquals(View.VISIBLE, panel.getVisibility());

        // Open, a tap on the full-screen panel closes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // The click comes after another 700 ms, the same time the first opening needed before the
        // banner counted as open.
        panel.performClick();
        assertFalse(banner.open);
    }

    @Test
    public void atMostFourIconsAndAnIconOpensItsGame() throws Exception {
        GameActivity2 game = Robolectric.buildActivity(GameActivity2.class).setup().get();
        SlideBanner banner = new SlideBanner(game, game.findViewById(0x7f0a030f));
        // The icon for game 1 is written as a 4×4 PNG under files/jzs, so the first thumbnail has
        // an image without any network access.
        File icon = new File(game.getFilesDir(), "jzs/1.png");
        icon.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(icon)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<GameInfo2> games = new ArrayList<>();
        // Five games are offered so the cap of four icons can be seen.
        for (int i = 1; i <= 5; i++) {
            GameInfo2 g = new GameInfo2();
            g.setId(i);
            g.setPackage_name("com.example.game" + i);
            g.setPic_url("http://127.0.0.1:9/icon" + i + ".png");
            games.add(g);
        }

        banner.addThumbnails(games);
        // Running the posted work makes the icon views exist before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout icons = (LinearLayout) banner.container;
        assertEquals(4, icons.getChildCount());
        ImageView first = (ImageView) icons.getChildAt(0);
        assertNotNull(first.getDrawable());

        first.performClick();
        // Clicking the first icon starts an ACTION_VIEW intent for a details URI built from game
        // 1's package name.
        Intent open = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("market://details?id=com.example.game1"), open.getData());
    }
}
