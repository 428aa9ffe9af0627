// Stand-in for FileDownloader 1.7.7 internals under a renamed package (not served under this name):
// the snapshot flow executor: its owner (whose listener receives the snapshots) and the ids of
// snapshots still being delivered.
package app.transfer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DownloadManager2 {
    public Owner owner;
    public final List<Integer> pendingIds = Collections.synchronizedList(new ArrayList<>());

    /** Holder of the snapshot receiver (an app.transfer.DownloadListener). */
    public static class Owner {
        public Object listener;
    }
}
