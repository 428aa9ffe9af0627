/*
 * Runnable that opens a mail composer through a mailto SENDTO intent. The subject names the app
 * package and the owner's appId. Any kind other than 14 makes run do nothing. The activity and
 * owner come from the binder's listener, which must be a ButtonClickListener.
 */
package com.smaato.sdk.richmedia.widget;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.bridge.ServiceBinder;
import app.game.ButtonClickListener;

/**
 * The options dialog's "contact us" (kind 14), run on the UI thread: opens the mail app with a
 * message about the current game.
 */
public final class ContactUsTask implements Runnable {
    public final ServiceBinder binder;
    public final int kind;

    public ContactUsTask(ServiceBinder binder, int kind) {
        this.binder = binder;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind != 14) {
            return;
        }
        // This cast throws ClassCastException if the binder's listener is of another type.
        ButtonClickListener button = (ButtonClickListener) binder.listener;
        // A bare mailto: URI with SENDTO limits the choice to email apps; no recipient is set, so
        // the user fills it in.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback " + button.activity.getPackageName() + " " + button.owner.appId);
        try {
            button.activity.startActivity(intent);
        } catch (Exception e) {
            Log.w("ContactUs", "no mail app", e);
        }
    }
}
