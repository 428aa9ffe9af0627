// Stand-in for FileDownloader 1.7.7 internals under a renamed package (not served under this name):
// the launch task pool: its executor and that executor's queue.
package executors;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

public final class TaskExecutor {
    public BlockingQueue<Runnable> queue;
    public ThreadPoolExecutor executor;
}
