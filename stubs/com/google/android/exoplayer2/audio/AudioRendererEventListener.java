// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2; no published jar has the compiler-made statics called here): only the members this project calls.
package com.google.android.exoplayer2.audio;

public interface AudioRendererEventListener {
    class EventDispatcher {
        public static void g(EventDispatcher dispatcher, boolean enabled) {
        }
    }
}
