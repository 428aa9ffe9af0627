// Stand-in for AndroidX arch-core (androidx.arch.core:core-runtime): only the compiler-made statics that SwitchingExecutor calls, which the real library does not have.
package androidx.arch.core.executor;

public class ArchTaskExecutor {
    public static void a(Runnable runnable) {
    }

    public static void b(Runnable runnable) {
    }
}
