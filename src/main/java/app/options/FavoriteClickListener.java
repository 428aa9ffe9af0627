package app.options;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import app.banner.SlideBanner;
import app.bridge.ServiceBinder;
import app.game.ButtonClickListener;
import app.game.model.AppPrefs;
import app.game.model.GameInfo2;
import app.state.AdStateHolder;

import java.lang.ref.WeakReference;

/**
 * Kind 0 toggles a game's favorite state and updates its icon;
 * other kinds open the game shown by a banner.
 */
public final class FavoriteClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object owner;

    /**
     * Arguments come in the order kind, owner, target.
     */
    public FavoriteClickListener(int kind, Object owner, Object target) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // The owner is an OptionsDialog, and the target is the ImageView showing the
                // favorite icon.
                OptionsDialog dialog = (OptionsDialog) owner;
                ServiceBinder dataHolder = dialog.dataHolder;
                // Without a holder, the click is ignored.
                if (dataHolder != null) {
                    AppPrefs prefs = AppPrefs.getInstance();
                    // holder.listener must be a ButtonClickListener. The boolean returned by the call
                    // picks which of the two icons is shown.
                    boolean isFavorited = prefs.CollectGameOrDisCollect(((ButtonClickListener) dataHolder.listener).owner.appId);
                    int iconResId = isFavorited ? 2131231249 : 2131231248;
                    ImageView iconView = (ImageView) target;
                    iconView.setImageResource(iconResId);
                }
                break;
            }
            default: {
                // The owner is a SlideBanner, and the target is the GameInfo2 to open. The
                // activity is read from its weak reference and passed on as is.
                SlideBanner banner = (SlideBanner) owner;
                Activity activity = (Activity) ((WeakReference) banner.activityRef).get();

                GameInfo2 game = (GameInfo2) target;

                AdStateHolder.openGame(activity, game, 0);
                break;
            }
        }
    }
}
