/*
 * A lazily created singleton that keeps numbered Runnable callbacks. A Timer started on first
 * access runs all of them through CacheTickTask once a second.
 */
package app.tasks;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public final class TickScheduler {
    public static TickScheduler instance = null;
    public int tickCount;
    public int nextId;
    public boolean active;
    public int elapsed;
    public HashMap callbacks;
    public Timer timer;

    /**
     * Synchronized on the class, so two first callers cannot build two schedulers and two timers.
     */
    public static synchronized TickScheduler getInstance() {
        if (instance == null) {
            TickScheduler scheduler = new TickScheduler();
            scheduler.tickCount = 0;
            scheduler.nextId = 0;
            scheduler.active = true;
            scheduler.elapsed = 0;
            scheduler.callbacks = new HashMap();

            // Runs the registered callbacks once per second
            Timer timer = new Timer();
            scheduler.timer = timer;
            TimerTask task = new CacheTickTask(scheduler, 0);
            long initialDelay = 0;
            long delay = 1000L;
            // With no initial delay the first tick runs at once, and then every 1000 ms.
            timer.schedule(task, initialDelay, delay);

            instance = scheduler;
        }
        return instance;
    }

    public final synchronized int register(Runnable runnable) {
        // Ids come from a counter, so the first callback gets 0 and the next 1; the id, boxed, is
        // the map key.
        int id = nextId;
        callbacks.put(id, runnable);
        nextId++;
        return id;
    }
}
