package app.game;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.animation.Animation;

import app.game.model.UseTimeTracking;
import app.options.DrawerTouchListener;
import app.util.AppUtils;

import bwdwz.fxu.kq.DWebView;

/**
 * Base of the game shell: user and app ids, the game util bound to the web view, the network
 * check, press animations of the in-game button and the time of the last touch.
 */
public class BaseGameActivity extends GameActivity2 {
    /** Time in ms of the last touch on the game or an ad over it. */
    public static long touchTime;
    /** Time in ms the game last came back to the front. */
    public static long onResumeTime;

    public String userId;
    public String appId;
    public AppUtils mGameUtil;
    private Animation animation;

    /**
     * The static accessors take the activity as an argument so outside code can reach the private
     * field. Setting does not cancel an animation already stored.
     */
    public static void setAnimation(BaseGameActivity activity, Animation animation) {
        activity.animation = animation;
    }

    public static Animation getAnimation(BaseGameActivity activity) {
        return activity.animation;
    }

    public void initGameUtil(DWebView webView) {
        mGameUtil = new AppUtils(this, webView);
    }

    public AppUtils getGameUtil() {
        return mGameUtil;
    }

    public boolean isNetConnected() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as no active network, so the method returns false
        // instead of throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Leaves a running mini-game for the main game.
     */
    public void backToGameActivity() {
        // Runs only while a mini-game id is set; an empty id already means the main game, so no
        // reload happens.
        if (currentGameId != null && currentGameId.length() > 0) {
            switchGame("", false);
        }
    }

    /** Stops and drops the running press animation, if any. */
    public void cancelAnimation() {
        if (animation != null) {
            animation.cancel();
            // Nulled so a second call does nothing and getAnimation reports no animation.
            animation = null;
        }
    }

    /**
     * Once a layout with the in-game button is set, the button opens the options dialog and gives
     * press feedback.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        View button = findViewById(R.id.gameButton);
        if (button != null) {
            button.setOnClickListener(new ButtonClickListener(this, this));
            // A click opens the options dialog, and the touch listener, created with 2, handles
            // the press.
            button.setOnTouchListener(new DrawerTouchListener(this, 2));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeTime = System.currentTimeMillis();
        // touchTime starts equal to the resume time, so intervals measured from the last touch
        // begin at the return, not before the pause.
        touchTime = onResumeTime;
        UseTimeTracking.UseTimeTracker.getInstance().start();
    }

    @Override
    public void onPause() {
        // Use time stops before GameActivity2.onPause clears inForeground and sets paused.
        UseTimeTracking.UseTimeTracker.getInstance().pause();
        super.onPause();
    }
}
