// Stand-in for BidMachine's repackaged media3 (io.bidmachine.media3; not served by any registry): only the members this project calls.
package media.flac;

import io.bidmachine.media3.extractor.BinarySearchSeeker;
import io.bidmachine.media3.extractor.FlacStreamMetadata;

// BidMachine media3's FlacBinarySearchSeeker.FlacTimestampSeeker, moved with FlacSeeker into media.flac;
// the third constructor argument is the compiler-made access marker, passed as null.
public final class FlacTimestampSeeker implements BinarySearchSeeker.TimestampSeeker {
    /**
     * Keeps nothing; media3's seeker holds the metadata and marker for searching.
     */
    public FlacTimestampSeeker(FlacStreamMetadata metadata, int frameStartMarker, Object accessMarker) {
    }
}
