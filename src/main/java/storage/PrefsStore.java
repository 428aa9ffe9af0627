/*
 * Each store wraps one SharedPreferences file whose name is built from its arguments. Stores
 * opened with the same name share the platform's cached prefs, so a value written through one
 * store can be read through another right away. Writes are applied asynchronously, and disk
 * persistence is not awaited.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.game.MyApplication;

/**
 * String key-value store over SharedPreferences: one store per (id, uid) pair and one default
 * store. Every prefs name of the app goes through here, so what one caller writes another reads.
 */
public final class PrefsStore {
    private final SharedPreferences prefs;

    private PrefsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** The store of user uid in app id, e.g. getStore(ctx, "100000", "100000"). */
    public static PrefsStore getStore(Context context, String id, String uid) {
        // Example: ids "100000" and "100000" open the file "store_100000_100000". The pairs
        // ("a_b","c") and ("a","b_c") map to the same file.
        return open(context, "store_" + id + "_" + uid);
    }

    public static PrefsStore getDefaultStore(Context context) {
        return open(context, "store_default");
    }

    private static PrefsStore open(Context context, String name) {
        // A missing context falls back to the application's; the platform caches the prefs file.
        Context ctx = context != null ? context : MyApplication.appContext;
        // When context is null, MyApplication.appContext must already be set.
        return new PrefsStore(ctx.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    /** The stored value, or null when the key was never written. */
    public String getString(String key) {
        // The null default separates a key that was never written from one holding an empty
        // string.
        return prefs.getString(key, null);
    }

    public void putString(String key, String value) {
        // apply updates memory immediately, so getString sees the value at once; the disk write
        // happens later. Writing null acts as removing the key, so getString returns null again.
        prefs.edit().putString(key, value).apply();
    }
}
