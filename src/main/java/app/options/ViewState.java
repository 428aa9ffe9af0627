package app.options;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps the game's content view as tall as the visible window, so a soft keyboard over the page
 * shrinks the content instead of covering it. LayoutListener calls resize on every layout pass.
 */
public final class ViewState {
    public Activity activity;
    public Object contentView;
    public ViewGroup.LayoutParams layoutParams;
    public int lastUsableHeight;

    public void resize() {
        View view = (View) contentView;
        Rect visible = new Rect();
        view.getWindowVisibleDisplayFrame(visible);
        int usableHeight = visible.bottom - visible.top;
        // Returning on an unchanged height also keeps the requestLayout below from repeating on
        // every following layout pass.
        if (usableHeight == lastUsableHeight || layoutParams == null) {
            return;
        }
        int fullHeight = view.getRootView().getHeight();
        // More than a quarter of the screen hidden means a keyboard is up.
        if (fullHeight - usableHeight > fullHeight / 4) {
            layoutParams.height = usableHeight;
        } else {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        view.requestLayout();
        lastUsableHeight = usableHeight;
    }
}
