/*
 * Every kind first resolves the activity from the session's weak reference and does nothing if the
 * activity is gone. Kind 1 must run before kind 0, because only kind 1 stores the frame in
 * session.frameRef for kind 0 to read.
 */
package app.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import fun.jalnezo.qzuk.clche.AdHelper;

import java.lang.ref.WeakReference;

/**
 * Banner frame work for the UI thread. Kind 1 attaches the frame that BannerManager looks for
 * (tag "BannerAd_Parent", bottom or top edge, hidden until an ad shows) and starts the banner;
 * 0 (first banner shown) puts the frame back on its edge above the game views; 2 (banner
 * loaded) marks the session loaded.
 */
public final class AdLayoutUpdater implements Runnable {
    public final AdSession session;
    public final int kind;

    public AdLayoutUpdater(AdSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        Activity activity = session.activityRef == null ? null : (Activity) session.activityRef.get();
        if (activity == null) {
            return;
        }
        // session.bottomAligned is set once by AdManager. It picks the edge both when the frame is
        // attached and when it is placed again.
        int gravity = session.bottomAligned ? Gravity.BOTTOM : Gravity.TOP;
        switch (kind) {
            case 1: {
                FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
                FrameLayout frame = content.findViewWithTag("BannerAd_Parent");
                // A frame that already carries the tag under content is reused, so a second attach
                // does not stack another frame.
                if (frame == null) {
                    frame = new FrameLayout(activity);
                    frame.setTag("BannerAd_Parent");
                    frame.setVisibility(View.INVISIBLE);
                    content.addView(frame, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
                }
                session.frameRef = new WeakReference<>(frame);
                AdHelper.showBannerAds(activity, null, gravity, null, "banner");
                break;
            }
            case 0: {
                FrameLayout frame = session.frameRef == null ? null : (FrameLayout) session.frameRef.get();
                if (frame != null) {
                    // Only FrameLayout params carry gravity. With any other params the edge stays
                    // as it is, but the frame is still raised.
                    if (frame.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                        ((FrameLayout.LayoutParams) frame.getLayoutParams()).gravity = gravity;
                    }
                    // bringToFront moves the frame after the game views in drawing order, and
                    // requestLayout makes the new gravity take effect.
                    frame.bringToFront();
                    frame.requestLayout();
                }
                break;
            }
            // Every kind other than 0 and 1 lands here.
            default:
                session.loaded = true;
                break;
        }
    }
}
