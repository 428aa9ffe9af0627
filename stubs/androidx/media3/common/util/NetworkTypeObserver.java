// Stand-in for androidx.media3 (the real AAR lacks the compiler-made statics called here): only the members this project calls.
package androidx.media3.common.util;

public class NetworkTypeObserver {
    public static void a(NetworkTypeObserver observer, Listener listener) {
    }

    public interface Listener {
    }
}
