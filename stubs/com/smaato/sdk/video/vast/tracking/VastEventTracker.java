// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import java.util.List;

public class VastEventTracker {
    public static void a(VastEventTracker tracker, PlayerState state, List list) {}

    public static boolean b(VastEventTracker tracker, Tracking tracking) { return false; }
}
