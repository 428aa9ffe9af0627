/*
 * One click listener class serves several views, chosen by type: 0 calls finish on the target, 1
 * dismisses a loading dialog, and 2 hands the options dialog's binder to a ContactUsTask on the
 * listener activity's UI thread and then closes the dialog. Any other type slides a banner in
 * while it is open.
 */
package app.widget.listeners;

import android.view.View;

import app.bridge.ServiceBinder;
import app.banner.SlideBanner;
import app.game.ButtonClickListener;
import app.options.LoadingDialog;
import app.options.OptionsDialog;

import com.smaato.sdk.richmedia.widget.ContactUsTask;

import org.cocos2dx.javascript.VD1759214202466;

public final class ViewClickRouter implements View.OnClickListener {
    public final int type;
    /**
     * The runtime type of target must match type, since each case casts it.
     */
    public final Object target;

    public ViewClickRouter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ((VD1759214202466) target).finish();
                return;
            case 1:
                ((LoadingDialog) target).dismiss();
                return;
            case 2:
                OptionsDialog dialog = (OptionsDialog) target;
                ServiceBinder binder = dialog.dataHolder;
                // With no binder the dialog stays open and nothing runs.
                if (binder != null) {
                    ((ButtonClickListener) binder.listener).activity.runOnUiThread(new ContactUsTask(binder, 14));
                    dialog.dismiss();
                }
                return;
            default:
                SlideBanner banner = (SlideBanner) target;
                // When open is false the click does nothing.
                if (banner.open) {
                    banner.slideIn();
                    return;
                }
                return;
        }
    }
}
