/*
 * Handles taps on options dialog controls by their kind code: only kind 7 acts, dismissing the
 * dialog, and every other kind does nothing.
 */
package ui.click;

import android.view.View;

import app.options.OptionsDialog;

/**
 * Click on an options dialog control; kind 7 is the close button.
 */
public final class ClickListener implements View.OnClickListener {
    public final OptionsDialog dialog;
    public final int kind;

    public ClickListener(OptionsDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 7) {
            dialog.dismiss();
        }
    }
}
