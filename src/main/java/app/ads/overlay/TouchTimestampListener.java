/*
 * Touch listener whose behaviour depends on type: types 0 and 1 consume every touch, and any other
 * type records the touch time in BaseGameActivity.touchTime and lets the touch pass on.
 */
package app.ads.overlay;

import android.view.MotionEvent;
import android.view.View;

import app.game.BaseGameActivity;

public final class TouchTimestampListener implements View.OnTouchListener {
    public final int type;

    public TouchTimestampListener(int type) {
        this.type = type;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (type) {
            case 0:
                return true;
            case 1:
                return true;
            default:
                BaseGameActivity.touchTime = System.currentTimeMillis();
                // Returning false leaves the event for the view's own handling.
                return false;
        }
    }
}
