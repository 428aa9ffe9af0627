package app.game;

/**
 * Posted once a mini-game has finished loading: the game counts as resumed and the ads it may
 * show are checked again.
 */
public final class GameReadyCallback implements Runnable {
    public final GameActivity2 activity;

    public GameReadyCallback(GameActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.isFinishing()) {
            return;
        }
        BaseGameActivity.touchTime = System.currentTimeMillis();
        activity.checkShowAds();
    }
}
