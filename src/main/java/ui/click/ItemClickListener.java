/*
 * On a kind 3 tile click, reads the tile's game id, closes the dialog, and hands the id to a new
 * GameManager, which records it in history and then launches it.
 */
package ui.click;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import app.jsbridge.GameManager;
import app.options.OptionsDialog;

import java.util.Map;

/**
 * Click on a navigate tile of the options dialog (kind 3): the dialog closes and the tile's game
 * ("id") is recorded in the history and launched.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final OptionsDialog dialog;
    public final Map item;

    public ItemClickListener(int kind, OptionsDialog dialog, Map item) {
        this.kind = kind;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (kind != 3) {
            return;
        }
        String gameId = (String) item.get("id");
        // The activity is taken from the dialog's reference before dismissing. The dialog closes
        // even when the id is empty or the activity is gone or finishing, and then nothing is
        // launched.
        Activity activity = (Activity) dialog.contextRef.get();
        dialog.dismiss();
        if (TextUtils.isEmpty(gameId) || activity == null || activity.isFinishing()) {
            return;
        }
        GameManager manager = new GameManager(activity, gameId);
        manager.addToHistory(gameId);
        manager.launchGame();
    }
}
