// Stand-in for FileDownloader 1.7.7 internals under a renamed package (not served under this name):
// the lost-service-connection handler: tasks waiting for the service.
package app.download;

import java.util.ArrayList;

public class DownloadBinder {
    public final ArrayList<DownloadModel> pendingTasks = new ArrayList<>();
}
