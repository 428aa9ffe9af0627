// Stand-in for FileDownloader 1.7.7 internals under a renamed package (not served under this name):
// the downloader properties; syncDelay is the delay before memory state is handed over to SQLite,
// taken from the real library's minimum progress interval.
package core;

import com.liulishuo.filedownloader.util.FileDownloadProperties;

public final class DownloadProperties {
    public static final DownloadProperties instance = new DownloadProperties();
    public final long syncDelay = FileDownloadProperties.getImpl().downloadMinProgressTime;

    private DownloadProperties() {
    }
}
