package app.game;

import android.app.Activity;
import android.view.View;

import app.bridge.ServiceBinder;
import app.options.OptionsDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Click on the in-game button: opens the options dialog for the owner's game. The dialog reads
 * this listener back through its dataHolder.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final BaseGameActivity owner;
    public final Activity activity;

    public ButtonClickListener(BaseGameActivity owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A dialog shown over a finishing activity would leak its window.
        if (activity.isFinishing()) {
            return;
        }
        OptionsDialog dialog = new OptionsDialog(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        // Weak, so the open dialog does not keep the game activity alive.
        dialog.contextRef = new WeakReference(owner);
        dialog.permissions = new ArrayList();
        dialog.dataHolder = new ServiceBinder(this, 0);
        dialog.show();
    }
}
