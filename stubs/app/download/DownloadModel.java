// Stand-in for FileDownloader 1.7.7 internals under a renamed package (not served under this name):
// a running task as the service-connection handler (app.dispatch.DispatchTask kind 0) moves it
// between the pending and the active list.
package app.download;

import download.DownloadTask;

public class DownloadModel {
    public int id;
    public boolean restored;
    public boolean queued;
    public DownloadTask task;

    /** Ends a task that has no handler any more; this stand-in keeps no further state. */
    public void finish() {
        queued = false;
    }

    /** Readies a restored task to be handed to its handler again. */
    public void prepare() {
        queued = true;
    }
}
