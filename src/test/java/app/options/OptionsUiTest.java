/*
 * Runs GameActivity in Robolectric, started with isNeedInitSdk false, and works its overlays
 * through real clicks and window touches. The first test shows a LoadingDialog inside the
 * activity's frame container and proves it takes touches meant for the PLAY button until its
 * cancel view removes it. The second feeds a navigate list through CCJsApi on a script thread,
 * then opens the OptionsDialog from PLAY to toggle the favourite stored in AppPrefs, close the
 * dialog, send mail and start a tile's game. The third checks that UserAgreementDialog saves
 * consent and opens ProtocolActivity pages with the right protocolType.
 */
package app.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.game.GameActivity;
import app.game.GameActivity2;
import app.game.R;
import app.game.model.AppPrefs;
import app.game.model.GameDataFacade;
import app.net.callbacks.Await;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.javascript.ProtocolActivity;
import org.cocos2dx.javascript.utils.CCJsApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** The loading overlay, the in-game options dialog and the user agreement dialog. */
@RunWith(RobolectricTestRunner.class)
public class OptionsUiTest {

    private static GameActivity game() {
        return Robolectric.buildActivity(GameActivity.class, new Intent().putExtra("isNeedInitSdk", false)).setup().get();
    }

    /** A tap at the centre of the PLAY button, given to the window as a finger gives it. */
    private static void tapPlay(GameActivity2 game) {
        View play = game.findViewById(R.id.gameButton);
        int[] at = new int[2];
        play.getLocationInWindow(at);
        // Window coordinates of the button's centre; a 200 by 100 button at (40, 300) is tapped at
        // (140, 350).
        float x = at[0] + play.getWidth() / 2f;
        float y = at[1] + play.getHeight() / 2f;
        View window = game.getWindow().getDecorView();
        // Sent through the decor view, not performClick, so any view lying over PLAY gets the
        // touch first, as on a device.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up 50 ms after down at the same point: a short tap.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the click that View posts on the up event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void loadingOverlayCoversPlayAndCancelRemovesIt() {
        GameActivity game = game();
        // A shown mini-game has PLAY on screen; the next one's loading overlay covers it.
        game.findViewById(R.id.gameButton).setVisibility(View.VISIBLE);
        // The overlay animates for ever; frames run only when the test moves the clock.
        ShadowChoreographer.setPaused(true);
        // LoadingDialog puts its views into this container; dismissing it leaves the container
        // with no children.
        ViewGroup container = game.findViewById(R.id.frameContainer);

        LoadingDialog loading = new LoadingDialog(game, container);
        // Lets the overlay's setup posts run, while the paused choreographer keeps its animation
        // from advancing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(container.getChildCount() > 0);
        assertEquals(game.getString(0x7f12010b), ((TextView) game.findViewById(0x7f0a0309)).getText().toString());
        assertEquals(View.VISIBLE, game.findViewById(0x7f0a0459).getVisibility());
        tapPlay(game);
        // No options dialog: the overlay took the tap before PLAY.
        assertNull(ShadowDialog.getLatestDialog());

        // This overlay view cancels it: the dialog is marked dismissed and the container emptied.
        game.findViewById(0x7f0a00f3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(loading.dismissed);
        assertEquals(0, container.getChildCount());
        // With the overlay gone, the same tap reaches PLAY.
        tapPlay(game);
        assertTrue(ShadowDialog.getLatestDialog() instanceof OptionsDialog);
    }

    @Test
    public void optionsDialogTogglesTheFavouriteAndStartsATile() throws Exception {
        GameActivity game = game();
        // A phone starts the manifest's providers (Picasso's) with the app; this host only on use.
        game.getContentResolver().acquireContentProviderClient("com.torrovel.torrovel.com.squareup.picasso").close();
        // Four tiles, nav1 to nav4, each with id, type, name and image URL; the row below must
        // show all four.
        List<Map<String, String>> navigate = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            Map<String, String> tile = new HashMap<>();
            tile.put("id", "nav" + i);
            tile.put("type", "t");
            tile.put("name", "Nav " + i);
            tile.put("imgurl", "http://127.0.0.1:9/nav" + i + ".png");
            navigate.add(tile);
        }
        // The game hands its navigate list over; it is saved, so a new data model (as after a
        // restart) reads it back.
        Await.onScriptThread(() -> CCJsApi.setNavigateList(JSON.toJSONString(Map.of("datas", navigate))));
        Await.clearStatic(GameDataFacade.class, "instance");

        // performClick goes straight to PLAY, with no overlay in the way, and shows the options
        // dialog.
        game.findViewById(R.id.gameButton).performClick();
        OptionsDialog dialog = (OptionsDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        ImageView favourite = dialog.findViewById(0x7f0a00eb);
        // The first click marks the game as a favourite in AppPrefs and swaps the icon drawable;
        // the second click undoes both.
        favourite.performClick();
        assertEquals(0x7f080211, shadowOf(favourite.getDrawable()).getCreatedFromResId());
        assertTrue(AppPrefs.getInstance().isGameCollect(game.appId));
        favourite.performClick();
        assertEquals(0x7f080210, shadowOf(favourite.getDrawable()).getCreatedFromResId());
        assertFalse(AppPrefs.getInstance().isGameCollect(game.appId));

        // This view closes the dialog.
        dialog.findViewById(0x7f0a044b).performClick();
        assertFalse(dialog.isShowing());

        // Contact us closes the dialog and opens the mail app.
        game.findViewById(R.id.gameButton).performClick();
        dialog = (OptionsDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(0x7f0a00f8).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Robolectric records the started intent instead of launching an app.
        Intent mail = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        // A tile closes the dialog and starts its game.
        game.findViewById(R.id.gameButton).performClick();
        dialog = (OptionsDialog) ShadowDialog.getLatestDialog();
        // The row gets one NavigateItemView per navigate entry.
        LinearLayout row = dialog.findViewById(0x7f0a02d8);
        assertEquals(4, row.getChildCount());
        View tile = row.getChildAt(0);
        // The tile's id, taken from the data it was built with.
        String id = (String) ((app.banner.NavigateItemView) tile).navigateData.get("id");
        // Gives the tile's game an index.html under games/<id> in the files dir before the click
        // that then sets currentGameId.
        File dir = new File(game.getFilesDir(), "games/" + id);
        assertTrue(dir.mkdirs());
        assertTrue(new File(dir, "index.html").createNewFile());
        tile.performClick();
        // Runs what the click posted before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(id, game.currentGameId);
    }

    @Test
    public void agreeingSavesTheStatusAndDisagreeCloses() {
        GameActivity game = game();
        // Shown on the activity with fresh prefs, so consent starts unsaved.
        UserAgreementDialog dialog = new UserAgreementDialog(game);
        dialog.show();
        assertFalse(AppPrefs.getInstance().isConfirmUserAgreement());

        // Agreeing saves consent at once.
        dialog.agreeButton.performClick();
        assertTrue(AppPrefs.getInstance().isConfirmUserAgreement());

        // The title link opens ProtocolActivity with protocolType 2, the privacy link with 1.
        dialog.titleView.performClick();
        Intent page = shadowOf(game).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(2, page.getIntExtra("protocolType", 0));
        dialog.privacyView.performClick();
        assertEquals(1, shadowOf(game).getNextStartedActivity().getIntExtra("protocolType", 0));

        // Disagree closes the dialog.
        dialog.disagreeButton.performClick();
        assertFalse(dialog.isShowing());
    }
}
