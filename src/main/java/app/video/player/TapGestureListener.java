/*
 * Gesture listener that reports every single tap up as consumed and acts on its container
 * according to kind. Kind 0 passes the event toward the player's presenter, 1 flags the element
 * view as clicked and calls its clickWithDelay, and any other kind only sets the web view's
 * clicked flag.
 */
package app.video.player;

import android.view.MotionEvent;
import android.view.ViewGroup;

import app.task.DispatchConsumer;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.StubOnGestureListener;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class TapGestureListener extends StubOnGestureListener {
    public final int kind;
    public final ViewGroup container;

    public TapGestureListener(ViewGroup viewGroup, int kind) {
        this.kind = kind;
        this.container = viewGroup;
    }

    @Override // com.smaato.sdk.core.util.StubOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        switch (kind) {
            case 0:
                // Returns true even when no presenter is set.
                Objects.onNotNull(((VideoPlayerView) container).videoPlayerPresenter, new DispatchConsumer(motionEvent, 20));
                return true;
            case 1:
                VastElementView vastElementView = (VastElementView) container;
                // The flag is set before clickWithDelay, so any code that reads webViewClicked
                // during that call already sees true.
                vastElementView.webViewClicked = true;
                vastElementView.clickWithDelay();
                return true;
            default:
                RichMediaWebView webView = (RichMediaWebView) container;
                // No click action starts here; only the flag records the tap.
                webView.clicked = true;
                return true;
        }
    }
}
