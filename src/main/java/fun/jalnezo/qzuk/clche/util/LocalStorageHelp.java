/*
 * Keeps one process-wide LocalStorage and forwards the key/value calls to it. getInstance reuses
 * the instance while gameId and userId match. On a different pair it closes the old database and
 * opens a new one, so callers using different ids replace each other's storage. The overload that
 * takes only a Context uses 100000 for both ids.
 */
package fun.jalnezo.qzuk.clche.util;

import android.content.Context;

import java.lang.ref.WeakReference;

public class LocalStorageHelp {
    private static LocalStorageHelp _instance = null;
    private LocalStorage mLocalStorage = null;
    private WeakReference<Context> mContextReference;
    private String gameId;
    private String userId;

    private LocalStorageHelp(Context context, String gameId, String userId) {
        mContextReference = new WeakReference<>(context);
        this.gameId = gameId;
        this.userId = userId;
        mLocalStorage = new LocalStorage(context, gameId, userId);
        // Opens the database immediately; if init fails, the first setItem tries again.
        mLocalStorage.init();
    }

    public static synchronized LocalStorageHelp getInstance(Context context) {
        return getInstance(context, "100000", "100000");
    }

    public static synchronized LocalStorageHelp getInstance(Context context, String gameId, String userId) {
        // The application Context is stored so the singleton does not hold on to an Activity.
        Context appContext = context.getApplicationContext();
        if (_instance == null) {
            _instance = new LocalStorageHelp(appContext, gameId, userId);
        } else if (!_instance.gameId.equals(gameId) || !_instance.userId.equals(userId)) {
            _instance.mLocalStorage.destroy();
            _instance = null;
            _instance = new LocalStorageHelp(appContext, gameId, userId);

        }
        // Refreshed on every call, even when the existing instance is reused.
        _instance.mContextReference = new WeakReference<>(appContext);
        _instance.mLocalStorage.setContext(appContext);
        return _instance;
    }

    public void clear() {
        mLocalStorage.clear();
    }

    public String getItem(String key) {
        return mLocalStorage.getItem(key);
    }

    public String getKey(int index) {
        return mLocalStorage.getKey(index);
    }

    public int getLength() {
        return mLocalStorage.getLength();
    }

    public void removeItem(String key) {
        mLocalStorage.removeItem(key);
    }

    public void setItem(String key, String value) {
        mLocalStorage.setItem(key, value);
    }
}
