// Stand-in for BidMachine's repackaged media3 (io.bidmachine.media3; not served by any registry): only the members this project calls.
package io.bidmachine.media3.extractor;

public final class FlacStreamMetadata {
    public long totalSamples;
    public int minFrameSize;

    /**
     * Always throws here; media3 derives it from totalSamples and the sample rate.
     */
    public long getDurationUs() {
        throw new UnsupportedOperationException("BidMachine media3 stand-in: not in this build");
    }

    public long getApproxBytesPerFrame() {
        throw new UnsupportedOperationException("BidMachine media3 stand-in: not in this build");
    }

    public long getSampleNumber(long timeUs) {
        throw new UnsupportedOperationException("BidMachine media3 stand-in: not in this build");
    }
}
