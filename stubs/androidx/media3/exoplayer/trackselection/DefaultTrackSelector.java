// Stand-in for androidx.media3 (the real AAR lacks the compiler-made statics called here): only the members this project calls.
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

import java.util.List;

public class DefaultTrackSelector {
    public static boolean e(DefaultTrackSelector selector, Format format) {
        throw new UnsupportedOperationException("androidx.media3 stand-in: not in this build");
    }

    public static List b(DefaultTrackSelector selector, Parameters parameters, boolean flag, int[] supports,
            int rendererIndex, TrackGroup group, int[] formatSupports) {
        throw new UnsupportedOperationException("androidx.media3 stand-in: not in this build");
    }

    /**
     * Empty in this stub, unlike media3, where Parameters extends TrackSelectionParameters and
     * carries the selector's constraints.
     */
    public static final class Parameters {
    }

    public abstract static class TrackInfo {
        public interface Factory {
            List create(int rendererIndex, TrackGroup group, int[] formatSupports);
        }
    }
}
