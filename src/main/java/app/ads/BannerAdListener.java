/*
 * Reacts to banner ad events for an AdSession, with behavior only for kind 0. A show records a
 * show count and makes the ad frame visible. While neither shown nor clickTracking is set, a show
 * also posts AdLayoutUpdater(0) to the UI thread. A load posts AdLayoutUpdater(2), and a click
 * records its time and count. Close and error do nothing.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import app.game.GameActivity2;
import app.game.model.AppPrefs;

public final class BannerAdListener implements AdEventListener {
    public final int kind;
    public final AdSession session;
    public BannerAdListener(AdSession session, int kind) {
        this.kind = kind;
        this.session = session;

    }

    @Override
    public void onAdShow(){
        switch (this.kind){
            case 0:
                AppPrefs.getInstance().updateAdShowCountInfo(0);
                // The frame is revealed once an ad shows.
                if (this.session.activityRef != null && this.session.activityRef.get() != null && this.session.frameRef != null && this.session.frameRef.get() != null && ((FrameLayout) this.session.frameRef.get()).getVisibility() != View.VISIBLE) {
                    ((FrameLayout) this.session.frameRef.get()).setVisibility(View.VISIBLE);
                }

                // shown is set before the update is posted, so later show events skip it for as
                // long as shown stays true.
                if (!this.session.clickTracking && !this.session.shown) {
                    if (this.session.activityRef != null && this.session.activityRef.get() != null) {
                        this.session.shown = true;
                        ((GameActivity2) this.session.activityRef.get()).runOnUiThread(new AdLayoutUpdater(this.session, 0));
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onAdClose(){
        switch (this.kind){
            case 0:
                break;
            default:
                break;
        }

    }

    @Override
    public void onAdError(){
        switch (this.kind){
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdLoaded(){
        switch (this.kind){
            case 0:
                // Nothing is posted once the activity has been collected; otherwise the update
                // runs on the activity's UI thread.
                if (this.session.activityRef != null && this.session.activityRef.get() != null) {
                    ((GameActivity2) this.session.activityRef.get()).runOnUiThread(new AdLayoutUpdater(this.session, 2));
                }
                break;


        }

    }

    @Override
    public void onAdClick(){
        switch (this.kind){
            case 0:
                Log.e("Adlogic","BANNER  onAdClick: ");
                // lastClickTime is a wall-clock stamp in milliseconds, and clickCount grows only
                // while clickTracking is on.
                this.session.lastClickTime = System.currentTimeMillis();
                AppPrefs.getInstance().updateAdClickCount(0);
                if (this.session.clickTracking) {
                    this.session.clickCount++;
                }
                break;
            default:
                break;

        }

    }

    }
