package app.game.model;

import java.util.Calendar;

/**
 * Calendar-day arithmetic on millisecond times.
 */
public final class DateUtilsHolder {
    private DateUtilsHolder() {
    }

    public static final class DateDiffUtil {
        private DateDiffUtil() {
        }

        /**
         * Local calendar days from earlier to later: 23:50 one day and 00:10 the next give 1, and
         * the result is negative when later is before earlier.
         */
        public static int getDayInterval(long earlier, long later) {
            return (int) (dayNumber(later) - dayNumber(earlier));
        }

        private static long dayNumber(long millis) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(millis);
            // Days since the epoch, counted in the local time zone (offset and DST included).
            long offset = c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET);
            // floorDiv also rounds down before the epoch. For example, a local time of -1 ms gives
            // day -1, not 0.
            return Math.floorDiv(millis + offset, 86400000L);
        }
    }
}
