// Stand-in for FileDownloader 1.7.7 internals under a renamed package (not served under this name):
// the event pool: listeners by event id.
package app.download;

import java.util.HashMap;
import java.util.LinkedList;

public class EventBus {
    public final HashMap<String, LinkedList<Object>> listeners = new HashMap<>();
}
