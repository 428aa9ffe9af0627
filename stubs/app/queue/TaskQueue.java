// Stand-in for kotlinx.coroutines internals under a renamed package (not served under this name):
// the limited-parallelism dispatcher (LimitedDispatcher): its task queue and the dispatcher it runs on.
package app.queue;

import java.util.concurrent.ConcurrentLinkedQueue;

public class TaskQueue {
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public Dispatcher dispatcher;

    /** Next queued task, or null when the queue is drained. */
    public Runnable nextTask() {
        return queue.poll();
    }

    /** The underlying dispatcher (CoroutineDispatcher). */
    public interface Dispatcher {
        boolean isDispatchNeeded(TaskQueue queue);

        void dispatch(TaskQueue queue, Runnable task);
    }
}
