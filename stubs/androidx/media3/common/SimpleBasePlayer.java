// Stand-in for androidx.media3 (the real AAR lacks the compiler-made statics called here): only the members this project calls.
package androidx.media3.common;

import com.google.common.util.concurrent.ListenableFuture;

public class SimpleBasePlayer {
    public static void p(SimpleBasePlayer player, ListenableFuture<?> future) {
    }
}
