/*
 * Static services shared across the app. invokeMethod calls into optional classes by name, execute
 * runs work on one background thread, and post and runOnUi send work to the main thread through a
 * lazily created Handler. log and formatNanos produce timing traces. client and floatingNavAd are
 * plain static slots that other code fills and reads.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.banner.SlideBanner;
import app.net.callbacks.ApiClient;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

/**
 * App-wide glue: the backend client, the floating navigation banner, reflective calls into
 * optional modules, a background executor, posting to the UI thread and task-runner logging.
 */
public final class AppBridge {
    private static final String TAG = "AppBridge";
    /**
     * A single thread, so executed tasks run one at a time in submission order.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Logger TASK_LOGGER = Logger.getLogger("TaskRunner");
    private static Handler mainHandler;

    /** Set once by MyApplication in the main process. */
    public static ApiClient client;
    /** The navigation banner of the current game screen, reused while it lives. */
    public static SlideBanner floatingNavAd;

    private AppBridge() {
    }

    /**
     * Calls the public method of the named class, on the class for a static method and on a new
     * instance otherwise. A missing class or method, or a throw inside, is logged and gives null.
     */
    public static Object invokeMethod(String className, String methodName, Class[] types, Object... args) {
        try {
            Class<?> cls = Class.forName(className);
            Method method = cls.getMethod(methodName, types);
            // Instance methods need a public no-argument constructor, and every call builds a
            // fresh instance.
            Object target = Modifier.isStatic(method.getModifiers()) ? null : cls.newInstance();
            return method.invoke(target, args);
        } catch (Throwable e) {
            Log.d(TAG, "invokeMethod failed: " + className + "." + methodName + " " + e);
            return null;
        }
    }

    /** Runs the task on the background thread, one task after another. */
    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    /** Queues the task on the UI thread. */
    public static void post(Runnable task) {
        handler().post(task);
    }

    /** Runs the task on the UI thread: at once when already there, queued otherwise. */
    public static void runOnUi(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            handler().post(task);
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one Handler.
     */
    private static synchronized Handler handler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** Task-runner trace at FINE: queue, message padded to 22, task. */
    public static void log(Object task, Object queue, String message) {
        TASK_LOGGER.fine(queue + " " + String.format("%-22s", message) + ": " + task);
    }

    /** Nanoseconds as a 6-wide text rounded to µs, ms or s, e.g. 1_500_000 gives "  2 ms". */
    public static String formatNanos(long ns) {
        String s;
        // Each band adds or subtracts half a unit before integer division, which truncates toward
        // zero, so results round half away from zero. For example, 999_499 gives "999 µs", 999_500
        // gives "  1 ms" and -1_500 gives " -2 µs".
        if (ns <= -999_500_000L) {
            s = (ns - 500_000_000L) / 1_000_000_000L + " s ";
        } else if (ns <= -999_500L) {
            s = (ns - 500_000L) / 1_000_000L + " ms";
        } else if (ns <= 0L) {
            s = (ns - 500L) / 1_000L + " µs";
        } else if (ns < 999_500L) {
            s = (ns + 500L) / 1_000L + " µs";
        } else if (ns < 999_500_000L) {
            s = (ns + 500_000L) / 1_000_000L + " ms";
        } else {
            // Seconds carry a trailing space so the unit takes two characters, like "ms" and "µs".
            s = (ns + 500_000_000L) / 1_000_000_000L + " s ";
        }
        return String.format("%6s", s);
    }
}
