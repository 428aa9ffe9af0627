// Stand-in for a renamed holder shared by FileDownloader (service proxy: delegate is a
// download.DownloadBinder) and OkHttp (task runner backend: delegate is a ThreadPoolExecutor).
package common;

import download.DownloadBinder;

public class DelegateHolder {
    public volatile Object delegate;

    /** Pauses through the bound service proxy; false when none is bound. */
    public boolean pause(int id) {
        Object d = delegate;
        return d instanceof DownloadBinder && ((DownloadBinder) d).pause(id);
    }
}
