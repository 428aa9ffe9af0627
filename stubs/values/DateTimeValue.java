// Stand-in for DivKit's expression DateTime value (renamed into package "values"): a point in time with its zone.
package values;

import java.util.TimeZone;

public final class DateTimeValue {
    public final long timestampMillis;
    public final TimeZone timezone;

    public DateTimeValue(long timestampMillis, TimeZone timezone) {
        this.timestampMillis = timestampMillis;
        this.timezone = timezone;
    }
}
