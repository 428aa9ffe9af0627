// Stand-in for androidx.media3 (the real AAR lacks the compiler-made statics called here): only the members this project calls.
package androidx.media3.exoplayer.trackselection;

public class RandomTrackSelection {
    public static final class Factory {
        public static ExoTrackSelection a(Factory factory, ExoTrackSelection.Definition definition) {
            throw new UnsupportedOperationException("androidx.media3 stand-in: not in this build");
        }
    }
}
