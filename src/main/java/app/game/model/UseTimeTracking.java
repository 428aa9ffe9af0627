package app.game.model;

import android.os.SystemClock;

/**
 * Use time of this session in seconds, counted while a game screen is in front.
 */
public final class UseTimeTracking {
    private UseTimeTracking() {
    }

    public static final class UseTimeTracker {
        private static UseTimeTracker instance;

        /** Seconds of use in this session, including the running stretch up to the last pause. */
        public int elapsed;
        private long resumedAt = -1;
        private long elapsedMillis;

        public static synchronized UseTimeTracker getInstance() {
            if (instance == null) {
                instance = new UseTimeTracker();
            }
            return instance;
        }

        public synchronized void start() {
            if (resumedAt < 0) {
                resumedAt = SystemClock.elapsedRealtime();
            }
        }

        public synchronized void pause() {
            if (resumedAt >= 0) {
                elapsedMillis += SystemClock.elapsedRealtime() - resumedAt;
                // Seconds are truncated from the summed milliseconds, so stretches of 1.5 s and
                // 1.5 s give 3, not 2.
                elapsed = (int) (elapsedMillis / 1000L);
                resumedAt = -1;
            }
        }
    }
}
