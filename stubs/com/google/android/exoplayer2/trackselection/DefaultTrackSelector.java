// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2; no published jar has the compiler-made statics called here): only the members this project calls.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;

public class DefaultTrackSelector {
    public static boolean a(DefaultTrackSelector selector, Format format) {
        throw new UnsupportedOperationException("ExoPlayer 2 stand-in: not in this build");
    }
}
