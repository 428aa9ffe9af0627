// Stand-in for androidx.media3 (the real AAR lacks the compiler-made statics called here): only the members this project calls.
package androidx.media3.exoplayer.source.ads;

import androidx.media3.exoplayer.source.MediaSource;

import java.io.IOException;

public class AdsMediaSource {
    public static final class AdPrepareListener {
        public static void a(AdPrepareListener listener, MediaSource.MediaPeriodId id, IOException error) {
        }
    }
}
