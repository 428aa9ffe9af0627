// Stand-in for androidx.media3 (the real AAR lacks the compiler-made statics called here): only the members this project calls.
package androidx.media3.exoplayer.trackselection;

public final class TrackSelectionUtil {
    public interface AdaptiveTrackSelectionFactory {
        ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition);
    }
}
