/*
 * Installs multidex and gives each non-main process its own WebView data directory. It stores the
 * application context in static fields and installs a fresh provider into Registry.holder,
 * clearing its cached fields. Only the main process, whose name equals the package name, creates
 * the ApiClient published as AppBridge.client, which GameActivity uses to log in. That process
 * also binds AppPrefs and GameManager to this context, starts TikTok Business SDK tracking and
 * runs PushManager.initWorks.
 */
package app.game;

import app.actions.IdActionCallback;
import app.assets.AssetReader;
import app.bridge.TaggedWrapper;
import app.core.AppBridge;
import app.files.FileUtils;
import app.game.model.AppPrefs;
import app.holder.ProviderHolder;
import app.jsbridge.GameManager;
import app.net.callbacks.ApiClient;
import app.registry.Registry;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.tiktok.TikTokBusinessSdk;

import org.cocos2dx.javascript.logic.PushManager;

public class MyApplication extends MultiDexApplication {

    public static Context appContext;

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Done in attachBaseContext so secondary dex files are loaded before any class in them is
        // touched.
        MultiDex.install(context);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = AssetReader.getProcessName();
            if (!getPackageName().equals(processName)) {
                // From Android P, processes may not share one WebView data directory, so each
                // non-main process gets a suffix from its own name.
                WebView.setDataDirectorySuffix(processName);
            }
        }

        FileUtils.context = getApplicationContext();

        IdActionCallback callback = new IdActionCallback(6);
        ProviderHolder holder = Registry.holder;
        // Holding the holder's lock makes the new provider and the cleared caches visible together
        // to other threads that lock it.
        synchronized (holder) {
            holder.provider = new TaggedWrapper(callback, 4);
            holder.cachedInstance = null;
            holder.cachedConfig = null;
            holder.cachedState = null;
            holder.cachedResult = null;
        }

        String processName = AssetReader.getProcessName();
        // only the main process initialises the SDKs
        if (getApplicationContext().getPackageName().equals(processName)) {
            ApiClient client = new ApiClient();
            ApiClient.lastCallTime = 0L;
            AppBridge.client = client;

            AppPrefs.getInstance().setContext(this);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
            // total memory in GB; the result is not used
            Math.floor(((info.totalMem / 1000) / 1000) / 1000);

            GameManager.getInstance().contextRef = this;

            TikTokBusinessSdk.TTConfig config = new TikTokBusinessSdk.TTConfig(getApplicationContext());
            config.setAppId("YOUR_APP_ID");
            config.enableAutoIapTrack();
            config.setTTAppId("");
            // The SDK is initialised before startTrack begins sending events.
            TikTokBusinessSdk.initializeSdk(config);
            TikTokBusinessSdk.startTrack();

            PushManager.initWorks();
        }
    }
}
