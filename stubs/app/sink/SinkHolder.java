// Stand-in for an ad SDK internal that DispatchTask reaches under a made-up package (library unknown): only the members called.
package app.sink;

import app.values.Sentinel;

public interface SinkHolder {
    void emit(SinkEvent event, Sentinel sentinel);
}
