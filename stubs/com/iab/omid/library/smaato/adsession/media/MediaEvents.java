// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.iab.omid.library.smaato.adsession.media;

// Smaato's bundled copy of the IAB Open Measurement SDK (type only).
public class MediaEvents {
}
