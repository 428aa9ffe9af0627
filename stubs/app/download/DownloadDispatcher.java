// Stand-in for FileDownloader 1.7.7 internals under a renamed package (not served under this name):
// the list of active tasks.
package app.download;

import app.tasks.TaskList;

public final class DownloadDispatcher {
    public static final TaskList activeTasks = new TaskList();

    private DownloadDispatcher() {
    }
}
