// Stand-in for androidx.work (WorkManager; the real one needs the real androidx.core, see README): keeps unique
// periodic work and runs its worker once per period on the main looper.
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    /**
     * Keeps neither argument; androidx.work keeps them for getApplicationContext.
     */
    public ListenableWorker(Context appContext, WorkerParameters workerParams) {
    }

    /** Runs the work and gives its result. */
    abstract Result runWork();

    public abstract static class Result {
        Result() {
        }

        public static Result success() {
            return new Success();
        }

        static final class Success extends Result {
        }
    }
}
