/*
 * Repeats an action on the main thread: each run posts the next one before doing the work.
 */
package app.timer;

import kotlin.jvm.functions.Function0;

/** Reschedules itself on the main thread handler, then runs the action. */
public final class RepeatingTask implements Runnable {
    public final MainThreadHandler holder;
    public final long intervalMillis;
    public final Function0<?> action;

    public RepeatingTask(MainThreadHandler holder, long intervalMillis, Function0<?> action) {
        this.holder = holder;
        this.intervalMillis = intervalMillis;
        this.action = action;
    }

    @Override
    public void run() {
        // Posting first means the next run is already scheduled even if the action throws, and the
        // interval counts from the start of this run.
        holder.handler.postDelayed(this, intervalMillis);
        action.invoke();
    }
}
