/*
 * A dialog that outside touches cannot cancel. It inflates its layout and gives five of its views
 * a DialogClickListener with codes 0 to 4, so all of their clicks are handled there. Every
 * creation also saves a reject time in AppPrefs.
 */
package app.options;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.game.model.AppPrefs;

import java.lang.ref.WeakReference;

public final class UserAgreementDialog extends Dialog {
    public final WeakReference contextRef;
    public Button agreeButton;
    public Button disagreeButton;
    public TextView titleView;
    public TextView privacyView;
    public TextView bodyView;

    public UserAgreementDialog(Context context) {
        super(context, 2131951902);
        // A weak reference; DialogClickListener reads the context from here on every click.
        contextRef = new WeakReference(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558651);
        setCanceledOnTouchOutside(false);

        RelativeLayout layout1 = findViewById(2131363171);
        RelativeLayout layout2 = findViewById(2131363170);

        titleView = findViewById(2131363080);
        privacyView = findViewById(2131363083);
        bodyView = findViewById(2131363081);

        agreeButton = findViewById(2131362094);
        disagreeButton = findViewById(2131362093);

        // The codes are agree 0, title 1, privacy 2, body 3 and disagree 4.
        agreeButton.setOnClickListener(new DialogClickListener(this, 0));
        titleView.setOnClickListener(new DialogClickListener(this, 1));
        privacyView.setOnClickListener(new DialogClickListener(this, 2));
        bodyView.setOnClickListener(new DialogClickListener(this, 3));
        disagreeButton.setOnClickListener(new DialogClickListener(this, 4));

        // This runs on each creation, before any button is pressed, so the saved reject time is
        // the time the dialog was shown.
        AppPrefs.getInstance().saveRejectUserAgreementTime();
    }
}
