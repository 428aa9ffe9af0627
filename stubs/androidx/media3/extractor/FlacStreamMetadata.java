// Stand-in for androidx.media3 (the real AAR lacks the compiler-made statics called here): only the members this project calls.
package androidx.media3.extractor;

public class FlacStreamMetadata {
    public long getSampleNumber(long timeUs) {
        throw new UnsupportedOperationException("androidx.media3 stand-in: not in this build");
    }
}
