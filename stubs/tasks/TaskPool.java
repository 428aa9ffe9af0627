// Stand-in for OkHttp 4 internals under a renamed package (not served under this name):
// the task runner (TaskRunner): ready tasks, the backend whose delegate is its ThreadPoolExecutor,
// and its logger. The run loop itself is app.task.DispatchRunnable's default kind.
package tasks;

import java.util.ArrayDeque;
import java.util.logging.Logger;

import common.DelegateHolder;

public class TaskPool {
    public static final Logger logger = Logger.getLogger(TaskPool.class.getName());
    public final DelegateHolder backend = new DelegateHolder();
    /** Ready tasks, taken in order; guarded by this pool's monitor. */
    public final ArrayDeque<TaskNode> ready = new ArrayDeque<>();

    /** Next ready task, or null; the caller holds this pool's monitor. */
    public TaskNode nextTask() {
        return ready.poll();
    }

    /**
     * Only runs the task; OkHttp's runTask also renames the thread and reschedules the task.
     */
    public static void runTask(TaskPool pool, TaskNode task) {
        task.run();
    }
}
