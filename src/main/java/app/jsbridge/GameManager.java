package app.jsbridge;

import app.game.GameActivity2;
import app.game.MyApplication;
import app.game.core.R;
import app.game.model.AppPrefs;
import app.game.model.GameDataFacade;
import app.game.model.GameInfo;
import app.game.model.GameRecord;
import app.sorting.SortComparator;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.firebase.analytics.FirebaseAnalytics;

import archive.Sources;
import app.assets.AssetReader;
import storage.PrefsStore;
import app.options.LoadingDialog;
import app.stream.LogUtil;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Bridge-side state for one game. The shared instance from getInstance keeps a map of game id to
 * last-shown time in payload, and JsUiTask uses its isCocosActivity as a once-only flag. Instances
 * built with a context hold the game id in payload and the context in a weak reference; the shared
 * instance's contextRef is the application itself, so the analytics calls take either form.
 */
public final class GameManager {
    public static GameManager instance;
    /**
     * Holds the game id String in per-game instances and a HashMap in the shared one; every reader
     * casts it, so the wrong kind throws ClassCastException.
     */
    public Object payload;
    public boolean isCocosActivity;
    public Object contextRef;

    /**
     * The flag is true only for a Cocos2dxActivity context, and runGame does nothing otherwise; a
     * null context leaves contextRef null, which the WeakReference casts elsewhere cannot handle.
     */
    public GameManager(Context context, String str) {
        this.payload = "";
        this.isCocosActivity = false;
        if (context != null) {
            this.contextRef = new WeakReference(context);
        }
        this.isCocosActivity = context instanceof Cocos2dxActivity;
        this.payload = str;
    }

    /**
     * The first call builds the shared instance through the no-argument constructor, with an empty
     * HashMap as payload and the flag false; later calls return that same object.
     */
    public static synchronized GameManager getInstance() {
        GameManager gameManager;
        synchronized (GameManager.class) {
            if (instance == null) {
                GameManager manager = new GameManager();
                manager.isCocosActivity = false;
                manager.payload = new HashMap();
                instance = manager;
            }
            gameManager = instance;
        }
        return gameManager;
    }

    /**
     * Starts the game held in payload in the GameActivity2 behind contextRef, then records the
     * play in the store opened with the fixed names. The counter and the play list each get the
     * store through their own getStore call.
     */
    public void runGame() {
        if (this.isCocosActivity) {
            Log.e("233333333", "_runGame:  11111111111111111111");
            // switchGame's second argument is false only for an empty id, because an empty string
            // contains no string other than the empty one.
            String gameId = (String) this.payload;
            ((GameActivity2) ((WeakReference) this.contextRef).get()).switchGame(gameId, !"".contains(gameId));
            PrefsStore countPrefs = PrefsStore.getStore((Context) ((WeakReference) this.contextRef).get(), "100000", "100000");
            String playCount = countPrefs.getString("GAME_PLAY_COUNT");
            // GAME_PLAY_COUNT is kept as a decimal string: a missing or empty value starts it at
            // "1", otherwise "4" becomes "5". A non-numeric value makes parseInt throw.
            if (playCount == null || playCount.length() == 0) {
                countPrefs.putString("GAME_PLAY_COUNT", "1");
            } else {
                countPrefs.putString("GAME_PLAY_COUNT", "" + (Integer.parseInt(playCount) + 1));
            }
            PrefsStore infoPrefs = PrefsStore.getStore((Context) ((WeakReference) this.contextRef).get(), "100000", "100000");
            if (infoPrefs == null) {
                return;
            }
            // GAME_PLAY_INFO holds a JSON array of {gameId, playTime} maps; when nothing is stored
            // yet, the array is written with just this play.
            String playInfo = infoPrefs.getString("GAME_PLAY_INFO");
            ArrayList entries = new ArrayList();
            HashMap entry = new HashMap();
            entry.put("gameId", gameId);
            entry.put("playTime", System.currentTimeMillis());
            if (playInfo == null || playInfo.length() == 0) {
                entries.add(entry);
                infoPrefs.putString("GAME_PLAY_INFO", JSON.toJSONString(entries));
                return;
            }
            JSONArray parsed = (JSONArray) JSON.parse(playInfo);
            boolean found = false;
            // Each element is round-tripped through JSON into a plain HashMap so it can be
            // compared and updated like the new entry; empty objects are dropped on the way.
            for (int i = 0; i < parsed.size(); i++) {
                HashMap parsedEntry = JSON.parseObject(JSON.toJSONString(parsed.get(i)), HashMap.class);
                if (!parsedEntry.isEmpty()) {
                    entries.add(parsedEntry);
                }
            }
            // Only the first entry with this id gets the new time, and the new entry is appended
            // only when none matched. A list without duplicate ids therefore never gains one.
            Iterator it = entries.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                HashMap existing = (HashMap) it.next();
                if (existing.get("gameId").equals(gameId)) {
                    existing.put("playTime", entry.get("playTime"));
                    found = true;
                    break;
                }
            }
            if (!found) {
                entries.add(entry);
            }
            Collections.sort(entries, new SortComparator(1));
            infoPrefs.putString("GAME_PLAY_INFO", JSON.toJSONString(entries));
            // Clearing empties only the local list after it has been serialized; the stored string
            // is unaffected.
            entries.clear();
        }
    }

    /**
     * Adds the fixed version, app id and current millisecond time to the caller's bundle and logs
     * it under the same event name that logNetworkError uses.
     */
    public void logVersionEvent(Bundle bundle) {
        bundle.putString("version", "1.0.17");
        bundle.putString("appid", "756");
        bundle.putString("time", "" + System.currentTimeMillis());
        FirebaseAnalytics.getInstance((Context) (this.contextRef instanceof WeakReference ? ((WeakReference) this.contextRef).get() : this.contextRef)).logEvent("framework_network_err", bundle);
    }

    /**
     * Sends the same fixed fields as logVersionEvent, plus error_msg with the given text.
     */
    public void logNetworkError(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("version", "1.0.17");
        bundle.putString("appid", "756");
        bundle.putString("time", "" + System.currentTimeMillis());
        bundle.putString("error_msg", message);
        FirebaseAnalytics.getInstance((Context) (this.contextRef instanceof WeakReference ? ((WeakReference) this.contextRef).get() : this.contextRef)).logEvent("framework_network_err", bundle);
    }

    /**
     * Copies every key of params into the bundle as a string through getString; if a JSONException
     * is thrown, it is logged and no event is sent.
     */
    public void addCustomEvent(String eventName, JSONObject params) {
        try {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance((Context) (this.contextRef instanceof WeakReference ? ((WeakReference) this.contextRef).get() : this.contextRef));
            Bundle bundle = new Bundle();
            for (String key : params.keySet()) {
                bundle.putString(key, params.getString(key));
            }
            analytics.logEvent(eventName, bundle);
        } catch (JSONException e) {
            Log.e("ERROR", "addCustomEvent: JSONException  ", e);
        }
    }

    /**
     * Creates files/games/<gameId> together with any missing parents. Does nothing when the
     * context has been collected or the folder already exists.
     */
    public void ensureGameDir(String gameId) {
        if (((WeakReference) this.contextRef).get() != null) {
            java.io.File file = new java.io.File(((Context) ((WeakReference) this.contextRef).get()).getFilesDir().getPath() + "/games/" + gameId);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
    }

    /**
     * Parent of the per-game folders that ensureGameDir and launchGame extract into.
     */
    public String getGamesDir() {
        return ((Context) ((WeakReference) this.contextRef).get()).getFilesDir().getPath() + "/games";
    }

    /**
     * Returns <files>/<dirName>/<game id from payload>, e.g. <files>/games/abc for dirName "games"
     * and id "abc". Returns an empty string once the context has been collected.
     */
    public String getUserDir(String dirName) {
        if (((WeakReference) this.contextRef).get() == null) {
            return "";
        }
        return ((Context) ((WeakReference) this.contextRef).get()).getFilesDir().getPath() + "/" + dirName + "/" + ((String) this.payload);
    }

    public String resolvePath(String path) {
        if (path.startsWith("/data")) {
            return path;
        }
        return path.startsWith("wx://cache") ? path.replace("wx://cache", getUserDir("caches")) : path.startsWith("wx://user") ? path.replace("wx://user", getUserDir("users")) : getUserDir("games") + "/" + path;
    }

    /**
     * An extracted index.html or test.html means the game is present. It is run directly unless
     * AppPrefs reports that the stored version needs an update and the network is up, in which
     * case it is downloaded again. Without extracted files, a bundled asset zip is tried before
     * any download.
     */
    public void launchGame() {
        String assetName;
        String gameId = (String) this.payload;
        String userDir = getUserDir("games");
        java.io.File testPage = new java.io.File(userDir + "/test.html");
        java.io.File indexPage = new java.io.File(getUserDir("games") + "/index.html");
        if (testPage.exists() || indexPage.exists()) {
            String version = GameDataFacade.getInstance().getVersion(gameId);
            String downUrl = "";
            if (AppPrefs.getInstance().isNeedUpdateMinigame(gameId, version)) {
                ConnectivityManager connectivityManager = (ConnectivityManager) ((Context) ((WeakReference) this.contextRef).get()).getSystemService(Context.CONNECTIVITY_SERVICE);
                // With no active or available network, the stored copy is run even though an
                // update was reported.
                if (!(connectivityManager.getActiveNetworkInfo() != null ? connectivityManager.getActiveNetworkInfo().isAvailable() : false)) {
                    runGame();
                    return;
                }
                String gameUrl = GameDataFacade.getInstance().getGameUrl(gameId);
                if (TextUtils.isEmpty(downUrl)) {
                    downUrl = gameUrl;
                }
                // The download goes to the cache dir from resolvePath: LoadingCallback unzips the
                // archive from there into games/<id>, and the cache is cleared afterwards.
                userDir = resolvePath("wx://cache");
                Activity activity = (Activity) ((WeakReference) this.contextRef).get();
                // When the activity is gone or finishing, neither a download nor runGame happens.
                if (activity != null && !activity.isFinishing()) {
                    new LoadingDialog(activity, (ViewGroup) activity.findViewById(R.id.frameContainer)).startDownload(downUrl, userDir, gameId);
                    return;
                }
                return;
            }
            runGame();
            return;
        }
        Activity activity2 = (Activity) ((WeakReference) this.contextRef).get();
        String gameUrl2 = GameDataFacade.getInstance().getGameUrl(gameId);
        // With no game URL the asset name is a package name built from the id with a .zip suffix;
        // otherwise it is the URL with its fixed host prefix cut off, so the remaining relative
        // path is looked up in assets.
        if (TextUtils.isEmpty(gameUrl2)) {
            assetName = LogUtil.buildPackageName(gameId, ".zip");
        } else {
            assetName = gameUrl2.replace("https://files.example/erge/", "");
        }
        // A bundled asset is unpacked into files/games/<id>/ and then run. The version is stored
        // only after extraction and runGame both return. A failure is printed, the dialog is
        // dismissed either way, and the game is then downloaded as if nothing were bundled.
        if (AssetReader.hasAsset((Context) ((WeakReference) this.contextRef).get(), assetName)) {
            LoadingDialog loadingDialog = new LoadingDialog(activity2, (ViewGroup) activity2.findViewById(R.id.frameContainer));
            loadingDialog.progressText.setText(R.string.initing);
            try {
                InputStream open = ((Context) ((WeakReference) this.contextRef).get()).getAssets().open(assetName);
                String gameDir = ((Context) ((WeakReference) this.contextRef).get()).getFilesDir().getPath() + "/games/" + gameId + "/";
                ensureGameDir(gameId);
                Sources.extract(open, gameDir);
                runGame();
                AppPrefs.getInstance().setGameVersion(gameId, GameDataFacade.getInstance().getVersion(gameId));
                loadingDialog.dismiss();
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadingDialog.dismiss();
        }
        // Same download call as in the update branch, guarded only on the activity state and not
        // on the network.
        String gameUrl3 = GameDataFacade.getInstance().getGameUrl(gameId);
        String resolvePath = resolvePath("wx://cache");
        if (activity2 != null && !activity2.isFinishing()) {
            new LoadingDialog(activity2, (ViewGroup) activity2.findViewById(R.id.frameContainer)).startDownload(gameUrl3, resolvePath, gameId);
        }
    }

    /**
     * The event name depends on whether the main game or a sub game lacked network. The Android ID
     * is read through the application context, not contextRef.
     */
    public void logNoNetwork(boolean isMainGame) {
        String eventName;
        if (isMainGame) {
            eventName = "maingame_not_net";
        } else {
            eventName = "subgame_not_net";
        }
        Bundle bundle = new Bundle();
        bundle.putString("androidid", Settings.System.getString(MyApplication.appContext.getContentResolver(), "android_id"));
        FirebaseAnalytics.getInstance((Context) (this.contextRef instanceof WeakReference ? ((WeakReference) this.contextRef).get() : this.contextRef)).logEvent(eventName, bundle);
    }

    /**
     * Puts the game at the front of the JSON list stored under "history", removing an older record
     * with the same game name. Does nothing when the facade has no info for the id.
     */
    public void addToHistory(String gameId) {
        GameInfo gameInfo = GameDataFacade.getInstance().getGameInfo(gameId);
        if (gameInfo != null) {
            GameRecord gameRecord = new GameRecord(gameInfo.getId(), gameInfo.getName(), gameInfo.getImgurl(), gameInfo.getDownUrl(), gameInfo.getVersion(), "1", gameInfo.getName_zh());
            PrefsStore prefs = PrefsStore.getStore((Context) ((WeakReference) this.contextRef).get(), "100000", "100000");
            List history = JSON.parseArray(prefs.getString("history"), GameRecord.class);
            if (history == null) {
                history = new ArrayList();
            }
            // The loop keeps the last index with a matching name, so if several records share the
            // name, only that last one is removed.
            int lastMatch = -1;
            for (int i = 0; i < history.size(); i++) {
                GameRecord record = (GameRecord) history.get(i);
                if (!TextUtils.isEmpty(record.game_name) && record.game_name.equals(gameRecord.game_name)) {
                    lastMatch = i;
                }
            }
            if (lastMatch != -1) {
                history.remove(lastMatch);
            }
            // Inserting at index 0 keeps the list newest first; its length is never trimmed.
            history.add(0, gameRecord);
            prefs.putString("history", JSON.toJSONString(history));
        }
    }

    /**
     * No-argument constructor used by getInstance; payload and contextRef stay null until they are
     * set.
     */
    public GameManager() {
    }
}
