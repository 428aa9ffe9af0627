// Stand-in for androidx.work (WorkManager; the real one needs the real androidx.core, see README): keeps unique
// periodic work and runs its worker once per period on the main looper.
package androidx.work;

import android.content.Context;

public abstract class Worker extends ListenableWorker {
    public Worker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public abstract Result doWork();

    @Override
    final Result runWork() {
        return doWork();
    }
}
