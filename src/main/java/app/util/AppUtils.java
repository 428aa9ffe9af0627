/*
 * Global static flags that other code reads to decide whether ads, the navigation banner and the
 * online behaviour apply. Each instance is tied to one page's context and web view. Both are held
 * through weak references, so this object does not keep the screen alive. Once the context has
 * been collected, directory lookups return null.
 */
package app.util;

import android.content.Context;

import bwdwz.fxu.kq.DWebView;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * App-wide switches (ads, navigation banner, online version) and, per game screen, the game util
 * bound to the page's web view: it knows the game's directories under the files dir.
 */
public final class AppUtils {
    /** Whether ads may be shown at all. */
    public static boolean adEnabled = true;
    /** Whether the floating navigation banner may be shown. */
    public static boolean navigationEnabled = true;
    /** Set from the server's login reply ("is_show"). */
    public static boolean isOnlineVersion;

    /**
     * Raw WeakReference: get() needs a cast and returns null after its referent has been
     * collected.
     */
    public final WeakReference contextRef;
    public final WeakReference webViewRef;

    public AppUtils(Context context, DWebView webView) {
        this.contextRef = new WeakReference(context);
        this.webViewRef = new WeakReference(webView);
    }

    /**
     * Static accessor for adEnabled; the field is public as well, so it can also be written
     * directly.
     */
    public static boolean isAdEnabled() {
        return adEnabled;
    }

    /**
     * The directory of this name under the files dir, created when missing, e.g. "caches" gives
     * <files>/caches. Null once the context is gone.
     */
    public String getDirectory(String name) {
        Context context = (Context) contextRef.get();
        if (context == null) {
            return null;
        }
        File dir = new File(context.getFilesDir(), name);
        // mkdirs also creates missing parents, so a nested name such as "a/b" is made in one call.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }
}
