// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2; no published jar has the compiler-made statics called here): only the members this project calls.
package com.google.android.exoplayer2.metadata.mp4;

public class SlowMotionData {
    public static final class Segment {
        public static int a(Segment first, Segment second) {
            throw new UnsupportedOperationException("ExoPlayer 2 stand-in: not in this build");
        }
    }
}
