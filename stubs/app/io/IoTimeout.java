// Stand-in for okio's AsyncTimeout (renamed into package "app.io"): enter() starts timing an
// operation and exit() ends it, telling whether the deadline passed meanwhile.
package app.io;

public class IoTimeout {
    private long timeoutNanos;
    private long enteredAt;

    /** Sets how long an operation may take; 0 means no limit. */
    public IoTimeout timeout(long nanos) {
        timeoutNanos = nanos;
        return this;
    }

    /**
     * Only records the start time; unlike okio's AsyncTimeout, no watchdog calls timedOut() while
     * the operation is still running.
     */
    public void enter() {
        enteredAt = System.nanoTime();
    }

    /** True when the operation took longer than the timeout. */
    public boolean exit() {
        return timeoutNanos > 0 && System.nanoTime() - enteredAt > timeoutNanos;
    }
}
