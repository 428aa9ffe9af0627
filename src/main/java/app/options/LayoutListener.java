package app.options;

import android.view.ViewTreeObserver;

/**
 * Global layout hook of the content view; see ViewState.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewState state;

    public LayoutListener(ViewState state) {
        this.state = state;
    }

    @Override
    public final void onGlobalLayout() {
        state.resize();
    }
}
