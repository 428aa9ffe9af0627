// Stand-in for OkHttp 4 internals under a renamed package (not served under this name):
// a task queue (TaskQueue), named for the task runner's log lines.
package tasks;

public class TaskInfo {
    public final String name;

    public TaskInfo(String name) {
        this.name = name;
    }
}
