/*
 * Handles clicks from UserAgreementDialog by an action code fixed at construction. Code 0 saves
 * acceptance and starts a LaunchCallback, codes 1 and 2 open ProtocolActivity with protocolType 2
 * or 1, code 3 dismisses and starts a UiThreadCallback, and any other code only dismisses. The
 * dialog's context is read through its weak reference on every click, so it may be null once that
 * context is gone.
 */
package app.options;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.core.AppBridge;
import app.game.LaunchCallback;
import app.game.SplashActivity;
import app.game.UiThreadCallback;
import app.game.model.AppPrefs;

import org.cocos2dx.javascript.ProtocolActivity;

/**
 * Click listener for UserAgreementDialog buttons and links.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final UserAgreementDialog dialog;
    public final int action;

    public DialogClickListener(UserAgreementDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // Save the agreement status and run the launch callback behind a progress dialog
                AppPrefs.getInstance().saveUserAgreementStaus();
                // Only a SplashActivity context starts the launch; any other context, or a cleared
                // reference (null fails instanceof), leaves the agreement saved but starts
                // nothing.
                Context context = (Context) dialog.contextRef.get();
                if (context instanceof SplashActivity) {
                    SplashActivity activity = (SplashActivity) context;
                    // The progress dialog has empty title and message and is passed to
                    // LaunchCallback together with the activity and true.
                    ProgressDialog progressDialog = ProgressDialog.show(activity, "", "");
                    LaunchCallback callback = new LaunchCallback(activity, true, progressDialog);
                    AppBridge.execute(callback);
                }
                break;
            }
            case 1: {
                // Open the protocol page with type 2
                UserAgreementDialog d = dialog;
                // If the context is gone, building or starting the intent throws and the empty
                // catch absorbs it, so the click does nothing.
                try {
                    Intent intent = new Intent((Context) d.contextRef.get(), ProtocolActivity.class);
                    intent.putExtra("protocolType", 2);
                    ((Context) d.contextRef.get()).startActivity(intent);
                } catch (Exception e) {
                }
                break;
            }
            case 2: {
                // Open the protocol page with type 1
                UserAgreementDialog d = dialog;
                try {
                    Intent intent = new Intent((Context) d.contextRef.get(), ProtocolActivity.class);
                    intent.putExtra("protocolType", 1);
                    ((Context) d.contextRef.get()).startActivity(intent);
                } catch (Exception e) {
                }
                break;
            }
            case 3: {
                // Dismiss and run the UI thread callback behind a progress dialog
                UserAgreementDialog d = dialog;
                // Unlike code 0, this path dismisses the dialog, and does so only when the context
                // is a SplashActivity; otherwise the click has no effect.
                if (d.contextRef.get() instanceof SplashActivity) {
                    d.dismiss();
                    SplashActivity activity2 = (SplashActivity) d.contextRef.get();
                    ProgressDialog progress2 = ProgressDialog.show(activity2, "", "");
                    UiThreadCallback uiCallback = new UiThreadCallback(activity2, progress2);
                    AppBridge.execute(uiCallback);
                }
                break;
            }
            default: {
                // The dialog wires its disagree button with code 4, which lands here and only
                // closes it.
                dialog.dismiss();
                break;
            }
        }
    }
}
