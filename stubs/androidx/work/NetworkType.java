// Stand-in for androidx.work (WorkManager; the real one needs the real androidx.core, see README): keeps unique
// periodic work and runs its worker once per period on the main looper.
package androidx.work;

public enum NetworkType {
    NOT_REQUIRED,
    CONNECTED
}
