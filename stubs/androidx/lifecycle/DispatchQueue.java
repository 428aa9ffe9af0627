// Stand-in for AndroidX Lifecycle (androidx.lifecycle): only the compiler-made static that TaskDispatcher calls.
package androidx.lifecycle;

public class DispatchQueue {
    public static void a(DispatchQueue queue, Runnable runnable) {
    }
}
