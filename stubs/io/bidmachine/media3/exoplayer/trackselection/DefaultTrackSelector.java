// Stand-in for BidMachine's repackaged media3 (io.bidmachine.media3; not served by any registry): only the members this project calls.
package io.bidmachine.media3.exoplayer.trackselection;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.TrackGroup;

import java.util.List;

/**
 * Every static method throws UnsupportedOperationException instead of computing a track list, flag
 * or comparison, so any call fails at run time; Parameters and TrackInfo declare no members.
 */
public class DefaultTrackSelector {
    public static List b(Parameters parameters, int rendererIndex, TrackGroup group, int[] formatSupports) {
        throw new UnsupportedOperationException("BidMachine media3 stand-in: not in this build");
    }

    public static List a(Parameters parameters, String language, int rendererIndex, TrackGroup group, int[] formatSupports) {
        throw new UnsupportedOperationException("BidMachine media3 stand-in: not in this build");
    }

    public static List d(Parameters parameters, int[] mixedMimeTypeSupports, int rendererIndex, TrackGroup group,
            int[] formatSupports) {
        throw new UnsupportedOperationException("BidMachine media3 stand-in: not in this build");
    }

    public static boolean e(DefaultTrackSelector selector, Format format) {
        throw new UnsupportedOperationException("BidMachine media3 stand-in: not in this build");
    }

    public static List f(DefaultTrackSelector selector, Parameters parameters, boolean flag, int[] supports,
            int rendererIndex, TrackGroup group, int[] formatSupports) {
        throw new UnsupportedOperationException("BidMachine media3 stand-in: not in this build");
    }

    public static int c(Integer first, Integer second) {
        throw new UnsupportedOperationException("BidMachine media3 stand-in: not in this build");
    }

    public static final class Parameters {
    }

    public abstract static class TrackInfo {
        // Not generic: a Kotlin caller implements it without type arguments.
        public interface Factory {
            List create(int rendererIndex, TrackGroup group, int[] formatSupports);
        }
    }
}
