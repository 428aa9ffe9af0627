/*
 * Covers two uses of DispatchRunnable, selected by the int passed with its target. With a
 * DownloadTask and 15, run first checks that the task is still at status 10 and offers it to the
 * service's handleStart. It then claims it at status 11, registers its model in
 * DownloadDispatcher.taskList, asks the binder to start it, and finally marks it working. With a
 * DWebView and 7, run reloads the page. The stubbed service handler and binder log every call to
 * calls and take their answers from the two queues. The static task list is emptied before and
 * after.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import bwdwz.fxu.kq.DWebView;

import download.DownloadBinder;
import download.DownloadDispatcher;
import download.DownloadModel;
import download.DownloadService;
import download.DownloadServiceHolder;
import download.DownloadTask;
import download.ServiceManager;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Kind 15: FileDownloader's launch runnable (LaunchTaskRunnable with DownloadTaskHunter.start). */
@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    /**
     * Records every stub call in order, so each scenario can assert the exact call sequence.
     */
    final List<String> calls = new ArrayList<>();
    /**
     * Queued answers for successive handleStart calls. When the queue is empty the stub returns
     * false, meaning the service does not keep the task.
     */
    final Deque<Boolean> handleStartAnswers = new ArrayDeque<>();
    /**
     * Queued answers for successive binder start calls. When the queue is empty the stub returns
     * true.
     */
    final Deque<Boolean> startAnswers = new ArrayDeque<>();
    /**
     * When set, the binder stub moves this task to status -2 inside start, producing a pause that
     * lands while the start is still running.
     */
    DownloadTask pauseDuringStart;

    /**
     * Builds a task whose model carries the id, path, directory flag and file name, with
     * startFlags 1 and status 10. A task at 11 is skipped, as the first scenario shows.
     */
    private DownloadTask task(int id, String path, boolean asDirectory, String fileName) {
        DownloadModel model = new DownloadModel();
        model.id = id;
        model.url = "http://127.0.0.1/" + id;
        model.path = path;
        model.pathAsDirectory = asDirectory;
        model.fileName = fileName;
        model.startFlags = 1;
        DownloadTask task = new DownloadTask(model);
        task.status = 10;
        return task;
    }

    @Test
    public void launchClaimsTheTaskAndStartsItThroughTheService() {
        ServiceManager.instance.handler = new DownloadService() {
            public boolean handleStart(DownloadModel model) {
                calls.add("handleStart " + model.id);
                // Returning true means the service keeps the task. The second scenario expects
                // that to stop the launch before the task is claimed.
                return handleStartAnswers.isEmpty() ? false : handleStartAnswers.poll();
            }

            public void markWorking(DownloadModel model) {
                calls.add("working " + model.id);
            }
        };
        DownloadServiceHolder.proxy.delegate = new DownloadBinder() {
            public boolean start(int flags, String url, String path, boolean asDirectory) {
                calls.add("start " + url + " " + path + " " + asDirectory);
                if (pauseDuringStart != null) {
                    pauseDuringStart.status = -2;
                }
                return startAnswers.isEmpty() ? true : startAnswers.poll();
            }

            public boolean pause(int id) {
                calls.add("pause " + id);
                return true;
            }
        };
        // taskList is static and shared between tests, so it is emptied before the contains checks
        // rely on it.
        DownloadDispatcher.taskList.items.clear();
        String dir = RuntimeEnvironment.getApplication().getFilesDir().getPath();

        // Not in the launch pool any more: nothing happens.
        DownloadTask moved = task(1, dir + "/a", false, null);
        moved.status = 11;
        // No assertion follows directly. The later check that calls holds only "handleStart 2"
        // proves this run made no call at all.
        new DispatchRunnable(moved, 15).run();
        // The lost-connection handler keeps it: not claimed.
        DownloadTask kept = task(2, dir + "/b", false, null);
        handleStartAnswers.add(true);
        new DispatchRunnable(kept, 15).run();
        // The status stays at 10 because the service kept the task.
        assertEquals(10, kept.status);
        assertEquals(List.of("handleStart 2"), calls);

        // Claimed and started; the runnable equals the task it wraps.
        calls.clear();
        DownloadTask started = task(3, dir, true, "c.zip");
        DispatchRunnable launch = new DispatchRunnable(started, 15);
        assertTrue(launch.equals(started));
        launch.run();
        assertEquals(11, started.status);
        // In directory mode, start receives the directory and true. working is logged only after
        // start has returned true.
        assertEquals(List.of("handleStart 3", "start http://127.0.0.1/3 " + dir + " true", "working 3"), calls);
        assertTrue(DownloadDispatcher.taskList.items.contains(started.model));

        // The target file exists already: registered, but no start.
        calls.clear();
        File done = new File(dir, "d.zip");
        done.getParentFile().mkdirs();
        // The || creates the file only when an earlier run left none, so the assertion holds
        // either way.
        assertTrue(done.exists() || writeFile(done));
        DownloadTask downloaded = task(4, dir, true, "d.zip");
        new DispatchRunnable(downloaded, 15).run();
        // Both the binder start call and the working call are absent from the log.
        assertEquals(List.of("handleStart 4"), calls);
        assertTrue(DownloadDispatcher.taskList.items.contains(downloaded.model));

        // Paused while the service started it: the pause is passed on.
        calls.clear();
        // pathAsDirectory is false here, so the path itself names the target file.
        DownloadTask paused = task(5, dir + "/e.zip", false, null);
        pauseDuringStart = paused;
        new DispatchRunnable(paused, 15).run();
        pauseDuringStart = null;
        // "pause 5" must be the last call, made after start returned and the status was found at
        // -2.
        assertEquals("pause 5", calls.get(calls.size() - 1));

        // The binder refuses and so does the service on the second chance: the task leaves the list.
        calls.clear();
        DownloadTask refused = task(6, dir + "/f.zip", false, null);
        startAnswers.add(false);
        new DispatchRunnable(refused, 15).run();
        // start takes false from its queue. The second handleStart then finds its own queue empty
        // and also returns false, so start runs only once and the model leaves taskList.
        assertEquals(List.of("handleStart 6", "start http://127.0.0.1/6 " + dir + "/f.zip false", "handleStart 6"), calls);
        assertFalse(DownloadDispatcher.taskList.items.contains(refused.model));
        // Clearing again keeps the static list from carrying entries into other tests.
        DownloadDispatcher.taskList.items.clear();
    }

    /** Kind 7: DSBridge reload: the page reloads and handler calls wait for it again. */
    @Test
    public void reloadQueuesHandlerCallsUntilThePageIsReadyAgain() {
        // dispatchStartupQueue runs first, so the reload is what moves the view back into its
        // waiting state.
        DWebView webView = new DWebView(RuntimeEnvironment.getApplication());
        webView.dispatchStartupQueue();
        new DispatchRunnable(webView, 7).run();
        // run with 7 must reload the page exactly once.
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        webView.e("onResume", new Object[0]);
        // The size check on d expects exactly one entry after the single call.
        assertEquals(1, webView.d.size());
        webView.dispatchStartupQueue();
        // Only after dispatching again does the onResume call show up in the evaluated JavaScript.
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("\"method\":\"onResume\""));
    }

    /**
     * Turns the checked IOException into an AssertionError, so the helper can sit inside an
     * assertion expression.
     */
    private static boolean writeFile(File file) {
        try {
            return file.createNewFile();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
