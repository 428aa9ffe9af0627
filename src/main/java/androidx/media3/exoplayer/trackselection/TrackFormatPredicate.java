/*
 * Adapts three track-selector format checks to one Predicate: kind chooses the selector type,
 * target is cast to it, and apply returns that selector's verdict on the format after casting it
 * to the matching Format class.
 */
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.Format;

import com.google.common.base.Predicate;

public final class TrackFormatPredicate implements Predicate {
    // Selects which track selector checks the format.
    public final int kind;
    public final Object target;

    public TrackFormatPredicate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean apply(Object format) {
        // Kinds 0 and 1 pick the first two selector types and every other value, negatives
        // included, takes the third, so kind and target type must be set together or the cast
        // fails at apply time.
        switch (this.kind) {
            case 0:
                return DefaultTrackSelector.e((DefaultTrackSelector) this.target, (Format) format);
            case 1:
                return com.google.android.exoplayer2.trackselection.DefaultTrackSelector.a((com.google.android.exoplayer2.trackselection.DefaultTrackSelector) this.target,
                        (com.google.android.exoplayer2.Format) format);
            default:
                return io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector.e((io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector) this.target,
                        (io.bidmachine.media3.common.Format) format);
        }
    }
}
