// Stand-in for androidx.work (WorkManager; the real one needs the real androidx.core, see README): keeps unique
// periodic work and runs its worker once per period on the main looper.
package androidx.work;

public enum ExistingPeriodicWorkPolicy {
    /** An existing unique work of the same name stays; the new request is dropped. */
    KEEP
}
