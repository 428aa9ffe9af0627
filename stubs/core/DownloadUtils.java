// Stand-in for FileDownloader 1.7.7 internals under a renamed package (not served under this name):
// a static read once by the remit database constructor, its value unused there.
package core;

public final class DownloadUtils {
    public static int initialValue;

    private DownloadUtils() {
    }
}
