// Stand-in for an ad SDK internal that DispatchTask reaches under a made-up package (library unknown): only the members called.
package app.fullscreen;

import android.app.Activity;

public interface ShowableAd {
    void show(Activity activity);
}
