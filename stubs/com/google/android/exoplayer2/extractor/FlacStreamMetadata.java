// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2; no published jar has the compiler-made statics called here): only the members this project calls.
package com.google.android.exoplayer2.extractor;

public class FlacStreamMetadata {
    public long getSampleNumber(long timeUs) {
        // This throws here, unlike ExoPlayer, which turns timeUs into a sample number by the
        // stream's sample rate.
        throw new UnsupportedOperationException("ExoPlayer 2 stand-in: not in this build");
    }
}
