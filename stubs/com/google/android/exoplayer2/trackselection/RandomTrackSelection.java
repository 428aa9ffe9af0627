// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2; no published jar has the compiler-made statics called here): only the members this project calls.
package com.google.android.exoplayer2.trackselection;

public class RandomTrackSelection {
    public static final class Factory {
        public static ExoTrackSelection a(Factory factory, ExoTrackSelection.Definition definition) {
            throw new UnsupportedOperationException("ExoPlayer 2 stand-in: not in this build");
        }
    }
}
