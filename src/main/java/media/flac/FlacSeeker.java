/*
 * Seeks in a FLAC stream by binary search over its sample timeline. It uses a timestamp seeker
 * that looks for frames by frameStartMarker within the given byte range.
 */
package media.flac;

import androidx.media3.exoplayer.trackselection.DispatchingListener;

import io.bidmachine.media3.extractor.BinarySearchSeeker;
import io.bidmachine.media3.extractor.FlacStreamMetadata;

public final class FlacSeeker extends BinarySearchSeeker {

    public FlacSeeker(FlacStreamMetadata flacStreamMetadata, int frameStartMarker, long floorBytePosition, long ceilingBytePosition) {
        // Time spans samples 0 to totalSamples; the final argument is never below 6 bytes, even
        // when minFrameSize is smaller.
        super(new DispatchingListener(flacStreamMetadata, 26), new FlacTimestampSeeker(flacStreamMetadata, frameStartMarker, null), flacStreamMetadata.getDurationUs(), 0L, flacStreamMetadata.totalSamples, floorBytePosition, ceilingBytePosition, flacStreamMetadata.getApproxBytesPerFrame(), Math.max(6, flacStreamMetadata.minFrameSize));
    }
}
