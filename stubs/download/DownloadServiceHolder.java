// Stand-in for FileDownloader 1.7.7 internals under a renamed package (not served under this name):
// holder of the service proxy (its delegate is a download.DownloadBinder once the service is bound).
package download;

import common.DelegateHolder;

public final class DownloadServiceHolder {
    public static final DelegateHolder proxy = new DelegateHolder();

    private DownloadServiceHolder() {
    }
}
