// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2; no published jar has the compiler-made statics called here): only the members this project calls.
package com.google.android.exoplayer2.video;

import android.view.Display;

public class VideoFrameReleaseHelper {
    public static void a(VideoFrameReleaseHelper helper, Display display) {
    }

    public interface DisplayHelper {
        interface Listener {
            void onDefaultDisplayChanged(Display display);
        }
    }
}
