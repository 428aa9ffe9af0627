/*
 * Static application context plus a background executor for file work.
 */
package app.files;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The application context for code without one (set in MyApplication) and a shared background
 * executor for file and loader work.
 */
public final class FileUtils {
    public static Context context;
    /**
     * A cached pool starts threads as needed and reuses idle ones, so tasks may run in parallel,
     * unlike AppBridge.execute.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private FileUtils() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
