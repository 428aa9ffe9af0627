// Stand-in for androidx.media3 (the real AAR lacks the compiler-made statics called here): only the members this project calls.
package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.Timeline;

import com.google.common.collect.ImmutableMap;

public class ServerSideAdInsertionMediaSource {
    public static void a(ServerSideAdInsertionMediaSource source, ImmutableMap<?, ?> adPlaybackStates, Timeline timeline) {
    }
}
