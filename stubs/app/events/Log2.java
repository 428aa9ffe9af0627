// Stand-in for kotlinx.coroutines internals under a renamed package (not served under this name):
// the last-resort coroutine exception report (handleCoroutineException): the error goes to the
// current thread's uncaught-exception handler.
package app.events;

import app.context.CoroutineContext;

public final class Log2 {
    private Log2() {
    }

    /**
     * The context is ignored, so the error always goes to the thread's handler; kotlinx.coroutines
     * first gives it to the context's CoroutineExceptionHandler and uses the thread's handler only
     * when there is none.
     */
    public static void report(CoroutineContext context, Throwable error) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
