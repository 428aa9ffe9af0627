/*
 * Tests DispatchTask, a Runnable whose constructor arguments choose what run() does. Code 0
 * handles a service-connection event, 1 delivers a download snapshot, 8 reports collected signals
 * and 10 drains a task queue. The callback-first form reports an error and the code-3 form reports
 * a result. The first test seeds the static handler registry and DownloadDispatcher.activeTasks
 * directly, and clears both at its start and end so no state leaks into other tests.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import app.adsignals.SignalCallback;
import app.bridge.ServiceBinder;
import app.callback.ResultCallback;
import app.download.DownloadBinder;
import app.download.DownloadDispatcher;
import app.download.DownloadModel;
import app.download.DownloadServiceHolder;
import app.download.EventBus;
import app.download.ServiceManager;
import app.queue.TaskQueue;
import app.signals.SignalHolder;
import app.transfer.DownloadListener;
import app.transfer.DownloadManager2;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;

import download.DownloadTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {

    /**
     * Main-looper handler that records each message's what code. sendMessage and sendEmptyMessage
     * both end in sendMessageAtTime, so nothing is actually queued.
     */
    private static final class RecordingHandler extends Handler {
        final List<Integer> what = new ArrayList<>();

        RecordingHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            what.add(msg.what);
            return true;
        }
    }

    /**
     * The id selects the handler registered under it. retryCount starts at 3 so that the reset to
     * 0 on service loss is visible.
     */
    private static DownloadModel task(int id) {
        DownloadModel model = new DownloadModel();
        model.id = id;
        model.task = new DownloadTask(new download.DownloadModel());
        model.task.retryCount = 3;
        return model;
    }

    @Test
    public void serviceConnectEventsMoveTasksBetweenPendingAndActive() {
        SparseArray<Object> handlers = (SparseArray<Object>) ServiceManager.instance.getHandlers().target;
        handlers.clear();
        DownloadDispatcher.activeTasks.list.clear();
        RecordingHandler handler = new RecordingHandler();
        // Only id 1 has a handler, which makes the id-2 task the orphan.
        handlers.put(1, handler);

        DownloadBinder lost = new DownloadBinder();
        EventBus bus = new EventBus();
        LinkedList<Object> listeners = new LinkedList<>();
        listeners.add(lost);
        // Code 0 finds its listeners under this event name, and the one DownloadBinder holds the
        // lost tasks in pendingTasks.
        bus.listeners.put("event.service.connect.changed", listeners);

        // Service lost (3): active tasks become pending with a fresh retry count, every handler gets 2.
        DownloadModel a = task(1);
        // Two tasks share id 1, so messages go out once per handler id, not once per task.
        DownloadModel b = task(1);
        DownloadModel orphan = task(2);
        DownloadDispatcher.activeTasks.list.add(a);
        DownloadDispatcher.activeTasks.list.add(b);
        DownloadDispatcher.activeTasks.list.add(orphan);
        ServiceBinder binder = new ServiceBinder(null, 0);
        binder.service = (app.download.DownloadService) () -> true;
        DownloadServiceHolder.binder = binder;
        new DispatchTask(0, bus, new ServiceEvent(3)).run();
        assertEquals(List.of(a, b, orphan), lost.pendingTasks);
        assertTrue(DownloadDispatcher.activeTasks.list.isEmpty());
        assertEquals(0, a.task.retryCount);
        // One message 2 goes to the single registered handler, although three tasks moved.
        assertEquals(List.of(2), handler.what);

        // Service connected (1): tasks with a handler are restored and re-activated, one message 3
        // per handler id; a task without a handler is finished.
        handler.what.clear();
        // The orphan is marked queued to check that connecting clears the flag for a task with no
        // handler.
        orphan.queued = true;
        new DispatchTask(0, bus, new ServiceEvent(1)).run();
        assertTrue(lost.pendingTasks.isEmpty());
        assertTrue(a.restored && b.restored && a.queued);
        assertFalse(orphan.restored || orphan.queued);
        assertEquals(List.of(a, b), DownloadDispatcher.activeTasks.list);
        assertEquals(List.of(3), handler.what);

        // No listener for the event: nothing happens.
        new DispatchTask(0, new EventBus(), new ServiceEvent(1)).run();
        handlers.clear();
        DownloadDispatcher.activeTasks.list.clear();
    }

    @Test
    public void snapshotsAndResultsReachTheirCallbacks() {
        // A snapshot for download id 5. The listener checks that id 5 is still pending while it is
        // delivered, and only 5 is dropped afterwards, leaving 6.
        MessageSnapshot snapshot = MessageSnapshotTaker.catchException(5, 10, new RuntimeException("x"));
        DownloadManager2 flow = new DownloadManager2();
        flow.owner = new DownloadManager2.Owner();
        List<Object> received = new ArrayList<>();
        flow.owner.listener = (DownloadListener) s -> {
            assertTrue("id still pending while delivered", flow.pendingIds.contains(5));
            received.add(s);
        };
        flow.pendingIds.add(5);
        flow.pendingIds.add(6);
        new DispatchTask(1, flow, snapshot).run();
        assertEquals(List.of(snapshot), received);
        assertEquals(List.of(6), flow.pendingIds);

        received.clear();
        ResultCallback callback = new ResultCallback() {
            public void onError(Exception error) {
                received.add("error " + error.getMessage());
            }

            public void onResult(Object result) {
                received.add("result " + result);
            }

            public void invoke(int size) {
            }
        };
        // With the callback first and a null middle argument, the exception goes to onError. Code
        // 3 delivers the value to onResult.
        new DispatchTask(callback, null, new IllegalStateException("boom")).run();
        new DispatchTask(3, "done", callback).run();
        assertEquals(List.of("error boom", "result done"), received);
    }

    @Test
    public void collectedSignalsAreReportedAsJsonOrError() throws Exception {
        List<String> out = new ArrayList<>();
        SignalCallback callback = new SignalCallback() {
            public void onSignalsCollected(String signals) {
                out.add("ok:" + signals);
            }

            public void onSignalsCollectionFailed(String errorMessage) {
                out.add("fail:" + errorMessage);
            }
        };
        SignalHolder holder = new SignalHolder();
        HashMap<String, String> signals = new HashMap<>();
        signals.put("rewarded_unit", "sig-1");
        holder.signals = signals;
        // Without an errorMessage, the signal map goes to onSignalsCollected as JSON, which is
        // parsed back after the "ok:" prefix.
        new DispatchTask(8, holder, callback).run();
        assertEquals("sig-1", new org.json.JSONObject(out.get(0).substring(3)).getString("rewarded_unit"));

        signals.clear();
        // An empty map still succeeds, giving an empty string rather than "{}". Once errorMessage
        // is set, the failure path wins even though the map is unchanged.
        new DispatchTask(8, holder, callback).run();
        holder.errorMessage = "no network";
        new DispatchTask(8, holder, callback).run();
        assertEquals(List.of("ok:", "fail:no network"), out.subList(1, 3));
    }

    @Test
    public void limitedDispatcherWorkerRunsQueuedTasksAndYieldsAfterSixteen() {
        List<Integer> ran = new ArrayList<>();
        List<Throwable> reported = new ArrayList<>();
        TaskQueue queue = new TaskQueue();
        List<Runnable> redispatched = new ArrayList<>();
        // Always asks for dispatch and records what it is given, so the worker's hand-back is
        // observed instead of run.
        queue.dispatcher = new TaskQueue.Dispatcher() {
            public boolean isDispatchNeeded(TaskQueue q) {
                return true;
            }

            public void dispatch(TaskQueue q, Runnable task) {
                redispatched.add(task);
            }
        };
        for (int i = 1; i < 20; i++) {
            int n = i;
            queue.queue.add(() -> ran.add(n));
        }
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler previous = thread.getUncaughtExceptionHandler();
        // The worker is expected to pass a task's exception to the thread's uncaught handler and
        // carry on. The runner's own handler is restored in finally.
        thread.setUncaughtExceptionHandler((t, e) -> reported.add(e));
        try {
            DispatchTask worker = new DispatchTask(10, queue, (Runnable) () -> {
                throw new IllegalStateException("first task fails");
            });
            worker.run();
            // The failing first task is reported, 15 more run, then the worker hands itself back.
            assertEquals(1, reported.size());
            assertEquals("first task fails", reported.get(0).getMessage());
            // The budget is sixteen tasks per run: the failing initial task plus queued tasks 1 to
            // 15. After that the worker dispatches itself instead of looping on.
            assertEquals(15, ran.size());
            assertEquals(1, redispatched.size());
            assertSame(worker, redispatched.get(0));

            // The re-dispatched run drains the rest and stops without dispatching again.
            worker.run();
            assertEquals(19, ran.size());
            assertEquals(1, redispatched.size());
            assertNull(queue.nextTask());
        } finally {
            thread.setUncaughtExceptionHandler(previous);
        }
    }
}
