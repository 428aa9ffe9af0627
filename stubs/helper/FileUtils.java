// Stand-in for FileDownloader 1.7.7 internals under a renamed package (not served under this name):
// path helpers (FileDownloadUtils).
package helper;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

public final class FileUtils {
    /** Read by the launch runnable, never used. */
    public static int mode;

    private FileUtils() {
    }

    public static String joinPath(String directory, String fileName) {
        return FileDownloadUtils.generateFilePath(directory, fileName);
    }
}
