// Stand-in for FileDownloader 1.7.7 internals under a renamed package (not served under this name):
// the downloader facade; getHandlers() holds the queue handlers by download id (a SparseArray).
package app.download;

import app.bridge.TaggedWrapper;

public final class ServiceManager {
    public static final ServiceManager instance = new ServiceManager();
    private final TaggedWrapper handlers = new TaggedWrapper(23);

    public TaggedWrapper getHandlers() {
        return handlers;
    }
}
