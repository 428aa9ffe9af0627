/*
 * A timer task with two jobs, chosen by kind: 0 is TickScheduler's once-a-second tick, and any
 * other kind dismisses a LoadingRunnable's loader.
 */
package app.tasks;

import app.options.LoadingRunnable;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TimerTask;

public final class CacheTickTask extends TimerTask {
    public final Object target;
    public final int kind;

    public CacheTickTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                TickScheduler scheduler = (TickScheduler) target;
                // This holds the same lock that register takes, so no callback is added while the
                // map is being walked; the callbacks run on the timer thread while it is held.
                synchronized (scheduler) {
                    scheduler.tickCount++;
                    Set<Map.Entry> entries = scheduler.callbacks.entrySet();
                    Iterator<Map.Entry> iterator = entries.iterator();
                    while (iterator.hasNext()) {
                        ((Runnable) iterator.next().getValue()).run();
                    }
                    // tickCount counts every tick, while elapsed counts only ticks that happen
                    // while active is false.
                    if (!scheduler.active) {
                        scheduler.elapsed++;
                    }
                }
                break;
            }
            default: {
                LoadingRunnable runnable = (LoadingRunnable) target;
                runnable.loader.dismiss();
                break;
            }
        }
    }
}
