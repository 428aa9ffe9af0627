/*
 * A singleton TimeSource whose now() returns a TimeMark holding the nanoseconds that have passed
 * since TimeSourceBase's startNanos was fixed. The time is measured with the monotonic
 * System.nanoTime, so wall-clock changes do not affect it.
 */
package app.time;

public final class SystemTimeSource implements TimeSource {
    public static final SystemTimeSource instance = new SystemTimeSource();

    @Override
    public final TimeMark now() {
        long elapsedNanos = TimeSourceBase.elapsedNanos();
        return new TimeMark(elapsedNanos);
    }

    @Override
    public final String toString() {
        return "TimeSource(System.nanoTime())";
    }
}
