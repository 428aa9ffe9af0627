// Stand-in for androidx.work (WorkManager; the real one needs the real androidx.core, see README): keeps unique
// periodic work and runs its worker once per period on the main looper.
// The first run comes right after enqueueing (on the main looper), the next ones one interval apart.
package androidx.work;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class WorkManager {
    private static WorkManager instance;

    private final Context appContext;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Held only in memory, so unique work is gone with the process; androidx.work keeps it in its
     * database across restarts.
     */
    private final Map<String, PeriodicRun> unique = new HashMap<>();

    private WorkManager(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized WorkManager getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManager(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void enqueueUniquePeriodicWork(String uniqueWorkName, ExistingPeriodicWorkPolicy policy,
                                                       PeriodicWorkRequest request) {
        PeriodicRun existing = unique.get(uniqueWorkName);
        if (existing != null) {
            if (policy == ExistingPeriodicWorkPolicy.KEEP) {
                return;
            }
            main.removeCallbacks(existing);
        }
        PeriodicRun run = new PeriodicRun(request);
        unique.put(uniqueWorkName, run);
        main.post(run);
    }

    /** One unique periodic work: each run makes a fresh worker (Context, WorkerParameters) and reschedules. */
    private final class PeriodicRun implements Runnable {
        private final PeriodicWorkRequest request;

        PeriodicRun(PeriodicWorkRequest request) {
            this.request = request;
        }

        @Override
        public void run() {
            main.postDelayed(this, request.intervalMillis);
            try {
                ListenableWorker worker = request.workerClass
                        .getConstructor(Context.class, WorkerParameters.class)
                        .newInstance(appContext, new WorkerParameters(request.id));
                worker.runWork();
            } catch (ReflectiveOperationException | RuntimeException e) {
                // As in WorkManager, a failing run is logged and the next period still comes.
                Log.e("WorkManager", "Work " + request.workerClass.getName() + " failed", e);
            }
        }
    }
}
