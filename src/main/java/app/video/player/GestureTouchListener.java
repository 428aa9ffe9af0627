/*
 * Routes a touch to one of three static handlers chosen by kind, passing the shared
 * GestureDetector along: 0 for VideoPlayerView, 1 for VastElementView, any other value for
 * RichMediaWebView. The handler's return value decides whether the touch is consumed.
 */
package app.video.player;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class GestureTouchListener implements View.OnTouchListener {
    public final int kind;
    public final GestureDetector gestureDetector;

    public GestureTouchListener(GestureDetector gestureDetector, int kind) {
        this.kind = kind;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0:
                return VideoPlayerView.h(this.gestureDetector, view, motionEvent);
            case 1:
                return VastElementView.b(this.gestureDetector, view, motionEvent);
            // Any kind other than 0 or 1 lands here, so an unexpected value reaches the
            // RichMediaWebView handler.
            default:
                return RichMediaWebView.a(this.gestureDetector, view, motionEvent);
        }
    }
}
