// Stand-in for BidMachine's repackaged media3 (io.bidmachine.media3; not served by any registry): only the members this project calls.
package io.bidmachine.media3.exoplayer.scheduler;

public final class RequirementsWatcher {
    public interface Listener {
        void onRequirementsStateChanged(RequirementsWatcher watcher, int notMetRequirements);
    }
}
