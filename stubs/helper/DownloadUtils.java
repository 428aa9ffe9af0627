// Stand-in for FileDownloader 1.7.7 internals under a renamed package (not served under this name):
// the "already downloaded" check done before a start.
package helper;

import java.io.File;

public final class DownloadUtils {
    private DownloadUtils() {
    }

    /** true when the target file exists and a re-download is not forced. */
    public static boolean isAlreadyDownloaded(String targetPath, int id, boolean forceReDownload, boolean flowDirectly) {
        // Unlike FileDownloader's FileDownloadHelper.inspectAndInflowDownloaded, this check
        // ignores id and flowDirectly and posts no completed snapshot for a file that already
        // exists.
        return !forceReDownload && targetPath != null && new File(targetPath).exists();
    }
}
