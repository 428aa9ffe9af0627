// Stand-in for OkHttp 4 internals under a renamed package (not served under this name):
// a task (Task): its queue and the work it does.
package tasks;

public abstract class TaskNode implements Runnable {
    public final String name;
    public TaskInfo info;

    protected TaskNode(String name) {
        this.name = name;
    }
}
