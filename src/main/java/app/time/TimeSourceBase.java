/*
 * Gives a shared monotonic time origin: startNanos is fixed once when the class initializes, and
 * elapsedNanos measures from that point.
 */
package app.time;

public abstract class TimeSourceBase implements TimeSource {
    public static final int defaultOffset = 0;

    public static final long startNanos = System.nanoTime();

    public static long elapsedNanos() {
        // Subtracting two nanoTime readings stays correct even if the raw counter overflows
        // between them.
        return System.nanoTime() - startNanos;
    }
}
