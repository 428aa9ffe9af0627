// Stand-in for androidx.media3 (the real AAR lacks the compiler-made statics called here): only the members this project calls.
package androidx.media3.extractor.metadata.mp4;

public class SlowMotionData {
    public static final class Segment {
        public static int a(Segment first, Segment second) {
            throw new UnsupportedOperationException("androidx.media3 stand-in: not in this build");
        }
    }
}
