package app.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.game.BaseGameActivity;
import app.game.R;
import app.task.DispatchRunnable;

/**
 * Shows the title layer (the start cover) over the game for a moment; DispatchRunnable kind 13
 * closes it through layer.
 */
public final class TitleLayerHost implements Runnable {
    public static final long SHOW_MILLIS = 1200L;

    public final BaseGameActivity activity;
    public final int kind;
    public TitleLayer layer;

    public TitleLayerHost(BaseGameActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        View cover = activity.findViewById(R.id.start_cover);
        // When the current layout has no cover, nothing is shown, no close is scheduled and layer
        // stays null.
        if (cover == null) {
            return;
        }
        layer = new TitleLayer(cover);
        cover.setVisibility(View.VISIBLE);
        // Posted to the main looper so the close runs on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 13), SHOW_MILLIS);
    }

    public static final class TitleLayer {
        public final View view;

        public TitleLayer(View view) {
            this.view = view;
        }

        public void closeTitleLayer() {
            view.setVisibility(View.INVISIBLE);
        }
    }
}
