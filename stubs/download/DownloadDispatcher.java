// Stand-in for FileDownloader 1.7.7 internals under a renamed package (not served under this name):
// the list of running tasks.
package download;

import registry.TaskList;

public final class DownloadDispatcher {
    public static final TaskList taskList = new TaskList();

    private DownloadDispatcher() {
    }
}
