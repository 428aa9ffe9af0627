// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.core.openmeasurement;

import com.iab.omid.library.smaato.adsession.media.MediaEvents;

public class OMVideoViewabilityTracker {
    public static void b(OMVideoViewabilityTracker tracker, VideoProps props, MediaEvents events) {}
}
