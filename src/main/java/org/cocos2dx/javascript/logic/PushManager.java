/*
 * Sends local notifications whose title, body and open action come from a per-language message
 * list in the push_msg_cfg.json asset, and routes the launch intent of a tapped notification to
 * script calls in the game. init must run before any lookup, since getPushDesWithId and
 * onHourBegin read the static jsonArray it sets. initWorks schedules PushTaskWorker hourly; each
 * run reloads the config and count, calls the script hook and then onHourBegin, which picks
 * messages by hour and by hours since the last app open. Every send goes through one of the
 * sendNotificationTtile overloads, which post with notification ID 0 and bump the stored count.
 */
package org.cocos2dx.javascript.logic;

import notification.NotificationChannels;

import helpers.DownloadLogger;

import app.assets.AssetReader;

import storage.PrefsStore;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.exifinterface.media.LogHelper;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.game.MyApplication;
import app.game.GameActivity2;
import app.game.model.AppPrefs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.javascript.utils.CCJsApi;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Builds local notifications from the push_msg_cfg.json asset; the daily send count is kept in
 * the default PrefsStore as a decimal string.
 */
public class PushManager {
    /**
     * Messages for the current language, or for "en" when the config has no key for it; it keeps
     * its previous value, null at first, when the asset is empty.
     */
    public static JSONArray jsonArray;
    /**
     * Whole parsed config, keyed by language code.
     */
    public static JSONObject jsonObject;
    /**
     * Time in milliseconds of the last call pushWithId let through, used for its 5-second
     * throttle.
     */
    public static long beforSendTime = 0;
    /**
     * In-memory copy of the DAY_PUSH_COUNT preference; init reloads it and updateDayPush writes it
     * back after each send.
     */
    public static int dayPushCount = 0;

    public static void init(Context context) {
        // Reset first so a missing or empty saved value leaves the count at zero rather than at
        // the value from an earlier call.
        dayPushCount = 0;
        String config = AssetReader.readAsset(context, "push_msg_cfg.json");
        if (!TextUtils.isEmpty(config)) {
            jsonObject = JSON.parseObject(config);
            String currentLanguageCode = getCurrentLanguageCode(context);
            if (jsonObject.containsKey(currentLanguageCode)) {
                jsonArray = jsonObject.getJSONArray(currentLanguageCode);
            } else {
                jsonArray = jsonObject.getJSONArray("en");
            }
        } else {
            Log.d("PUSH", "init:    CONFIG NOT FIND    ");
        }
        String savedCount = PrefsStore.getDefaultStore(MyApplication.appContext).getString("DAY_PUSH_COUNT");
        if (!TextUtils.isEmpty(savedCount)) {
            // parseInt throws NumberFormatException on a non-numeric string; in the shown code
            // only updateDayPush writes this key, always with a decimal int.
            dayPushCount = Integer.parseInt(savedCount);
        }
    }

    public static String getCurrentLanguageCode(Context context) {
        if (context == null) {
            return "en";
        }
        // Takes the first two characters of the first locale's language: "en" stays "en", a
        // three-letter code such as "fil" becomes "fi", and a language shorter than two characters
        // makes substring throw.
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage().substring(0, 2);
    }

    public static void initWorks() {
        try {
            Log.d("background", "initWorks: ");
            // The work runs only with a connected network and battery not low, so an hourly run
            // waits until both hold.
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).setRequiresBatteryNotLow(true).build();
            PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(PushTaskWorker.class, 1L, TimeUnit.HOURS).setConstraints(constraints).build();
            // KEEP leaves an already enqueued work with this unique name untouched, so calling
            // initWorks on every launch does not restart the hourly schedule.
            WorkManager.getInstance(MyApplication.appContext).enqueueUniquePeriodicWork("yywl_push_task", ExistingPeriodicWorkPolicy.KEEP, request);
            Log.d("background", "initWorks: over ");
        } catch (SQLiteCantOpenDatabaseException e) {
            e.printStackTrace();
        }
    }

    public static void updateDayPush() {
        dayPushCount++;
        // Stored as a decimal string, so a count of 1 is saved as "1" and read back by init.
        PrefsStore.getDefaultStore(MyApplication.appContext).putString("DAY_PUSH_COUNT", dayPushCount + "");
    }

    // At most two pushes a day, and only within the allowed hour windows.
    public static boolean isAllowPush() {
        if (dayPushCount >= 2) {
            return false;
        }
        // Allowed windows are inclusive: 8–10, 12–14, 18–20 and
        // 21–22, so 11, 15 and 23 are refused.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // For hour 16 the checks fall past 8–10, 12–14 and 18–20, and the last test, 21–22,
        // returns false; for hour 9 the first test already returns true.
        if (hour < 8 || hour > 10) {
            if (hour < 12 || hour > 14) {
                if (hour < 18 || hour > 20) {
                    return hour >= 21 && hour <= 22;
                }
                return true;
            }
            return true;
        }
        return true;
    }

    /**
     * Called by the worker with the current hour; the hour argument picks the branch, while the
     * date and the gap since the last open are read here.
     */
    public static void onHourBegin(int hour) {
        Log.d("background", "onHourBegin: ");
        Calendar calendar = Calendar.getInstance();
        // MONTH is zero-based, hence the +1.
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1;
        long currentTimeMillis = System.currentTimeMillis();
        // Hours since the app was last opened.
        int preOpenAppTime = (int) ((currentTimeMillis - AppPrefs.getInstance().getPreOpenAppTime()) / 1000 / 60 / 60);
        // Only this hour-10 branch checks dayPushCount; no send in this method calls isAllowPush.
        if (hour == 10) {
            if (month == 12 && day == 25 && dayPushCount < 2) {
                // Index 27 is a position in jsonArray, not an ID, so the result depends on the
                // order of the language list, and the call throws if the list has 27 or fewer
                // entries.
                JSONObject pushConfig = jsonArray.getJSONObject(27);
                sendNotificationTtile(pushConfig.getString("title"), pushConfig.getString("body"), pushConfig.getInteger("opens"));
            }
        } else if (hour == 12) {
            if (preOpenAppTime == 72) {
                // If no entry has this ID, getPushDesWithId returns null and the getString call
                // throws; PushTaskWorker's catch turns that into a PUSH_ERR event.
                JSONObject message = getPushDesWithId("11");
                sendNotificationTtile(message.getString("title"), message.getString("body"), message.getIntValue("opens"));
            }
        } else if (hour == 18) {
            JSONObject json = getJson("my_new_sign");
            // Needs the native libraries loaded (else getJson returns null) and a stored
            // lastSignTime, and sends only when DownloadLogger.daysBetween from that time to now
            // is negative.
            if (json != null && json.containsKey("lastSignTime") && DownloadLogger.daysBetween(json.getLong("lastSignTime"), currentTimeMillis) < 0) {
                JSONObject message = getPushDesWithId("13");
                sendNotificationTtile(message.getString("title"), message.getString("body"), message.getIntValue("opens"));
            }
            if (preOpenAppTime == 120) {
                JSONObject message = getPushDesWithId("12");
                sendNotificationTtile(message.getString("title"), message.getString("body"), message.getIntValue("opens"));
            }
        }
        LogHelper.logValue(preOpenAppTime, "onHourBegin: ", "dev");
        // Runs at any hour: at 24, 168 or 360 hours since the last open it sends ID "4", and the
        // "over" flag keyed by that hour count stops a second send for the same threshold.
        if (TextUtils.isEmpty(PrefsStore.getDefaultStore(MyApplication.appContext).getString("LIUSHI_" + preOpenAppTime)) && (preOpenAppTime == 24 || preOpenAppTime == 168 || preOpenAppTime == 360)) {
            JSONObject message = getPushDesWithId("4");
            sendNotificationTtile(message.getString("title"), message.getString("body"), message.getIntValue("opens"));
            PrefsStore.getDefaultStore(MyApplication.appContext).putString("LIUSHI_" + preOpenAppTime, "over");
        }
        // Hours 8, 12 and 18 always end by sending ID "3", so at 12 or 18 several notifications
        // can go out in one run, each replacing the last since all use notification ID 0.
        if (hour != 8 && hour != 12 && hour != 18) {
            return;
        }
        JSONObject message = getPushDesWithId("3");
        sendNotificationTtile(message.getString("title"), message.getString("body"), message.getIntValue("opens"));
    }

    private static JSONObject getJson(String key) {
        // nativeMmkvGet is native, so it is called only once the native libraries are loaded;
        // otherwise null is returned and the hour-18 sign check is skipped.
        if (Cocos2dxActivity.isNativeLibraries) {
            return JSON.parseObject(nativeMmkvGet(key));
        }
        return null;
    }

    public static void pushWithId(String id) {
        long currentTimeMillis = System.currentTimeMillis();
        // Throttle: a call at 0 ms sends, one at 3,000 ms is dropped, and one at 5,000 ms passes
        // because 5,000 is not under 5,000.
        if (currentTimeMillis - beforSendTime < 5000) {
            return;
        }
        // Stamped before the lookup, so even an ID with no match starts a new 5-second window.
        beforSendTime = currentTimeMillis;
        JSONObject pushDesWithId = getPushDesWithId(id);
        // Unlike onHourBegin, an unknown ID is tolerated here and simply sends nothing.
        if (pushDesWithId != null) {
            sendNotificationTtile(pushDesWithId.getString("title"), pushDesWithId.getString("body"), pushDesWithId.getIntValue("opens"));
        }
    }

    // Picks a random entry whose ID equals the given id.
    private static JSONObject getPushDesWithId(String id) {
        ArrayList<JSONObject> matches = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject item = jsonArray.getJSONObject(i);
            // IDs are compared as strings; an entry with no "ID" field gives null from getString
            // and equals then throws.
            if (item.getString("ID").equals(id)) {
                matches.add(item);
            }
        }
        if (matches.isEmpty()) {
            return null;
        }
        // A fresh Random on each call; with three matching entries nextInt(3) picks index 0, 1 or
        // 2.
        return matches.get(new Random().nextInt(matches.size()));
    }

    /**
     * WorkManager creates an instance of this class for each periodic run that initWorks
     * schedules.
     */
    public static class PushTaskWorker extends Worker {
        public PushTaskWorker(@NonNull Context context, @NonNull WorkerParameters workerParameters) {
            super(context, workerParameters);
            Log.d("background", "PushTaskWorker: ");
        }

        @Override
        @NonNull
        public final ListenableWorker.Result doWork() {
            Log.d("Cocos2dxActivity", "doWork: ");
            Log.d("background", "doWork: ");
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            try {
                // The worker may run in a process no activity has started: load the messages and
                // the saved daily count first.
                PushManager.init(MyApplication.appContext);
                // The script hook runs before the native hour logic, and its own guard skips the
                // call when window.onHourTick is undefined.
                CCJsApi.RunJs(String.format("window.onHourTick && window.onHourTick(%d);", hour));
                PushManager.onHourBegin(hour);
            } catch (Exception e) {
                Bundle bundle = new Bundle();
                bundle.putString("errmsg", e.getMessage());
                FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("PUSH_ERR", bundle);
                e.printStackTrace();
            }
            // Success is returned even after an error, so WorkManager does not retry; the next
            // attempt is the next periodic run.
            return ListenableWorker.Result.success();
        }
    }

    /**
     * Maps the opens extra set by the three-argument sendNotificationTtile to a script call;
     * notifications from the other overloads carry no opens, so the default -1 logs an unknown
     * type.
     */
    public static void checkLaunchIntent(Intent intent) {
        int opens = intent.getIntExtra("opens", -1);
        // Valid values are 0 to 7; 0 and 1 reach the final debug log with no action, and 3 falls
        // through to a log only, running no script.
        if (opens < 0 || opens > 7) {
            Log.e("pushLogic", " not find type !!");
        } else if (opens != 2) {
            if (opens != 3) {
                if (opens != 4) {
                    if (opens != 5) {
                        if (opens != 6) {
                            if (opens != 7) {
                                Log.d("", "checkLaunchIntent: ");
                                return;
                            }
                            Log.d("", "跳转复式住宅打开手机系统: ");
                            CCJsApi.RunJs("_G.sceneName = 'decrypt_zhuzhai_new'; _G.bundle_loadScene('load_scene_diy'); _G.decrypt_zhuzhai_new_phone = true;");
                            return;
                        }
                        Log.d("", "跳转主场景弹出钢琴弹窗: ");
                        CCJsApi.RunJs("_G.popAdManager && _G.popAdManager.createPianoPopupPrefab()");
                        return;
                    }
                    Log.d("", "跳转城堡房间: ");
                    CCJsApi.RunJs("_G.sceneName = 'room_space_gubao'; _G.bundle_loadScene('load_scene_diy');");
                    return;
                }
                Log.d("", "跳转商城: ");
                CCJsApi.RunJs("_DIY_G.into_new_shop();");
                return;
            }
            Log.d("", "跳转商城打开对应商品弹窗: ");
        } else {
            Log.d("", "checkLaunchIntent: ");
            CCJsApi.RunJs("_SH_G && _SH_G.load_sign_system(cc.find('Canvas'), cc.v2(0,0))");
        }
    }

    /**
     * Implemented in a native library; calling it before that library is loaded throws
     * UnsatisfiedLinkError.
     */
    public static native String nativeMmkvGet(String key);

    /**
     * Same notification as the opens overload but with no opens extra, so checkLaunchIntent sees
     * -1 when it is tapped.
     */
    public static void sendNotificationTtile(String title, String body) {
        Intent intent = new Intent(MyApplication.appContext, GameActivity2.class);
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.putExtra("title", title);
        intent.putExtra("messageBody", body);
        // From API 31 a PendingIntent must state its mutability, hence FLAG_IMMUTABLE; older
        // versions use FLAG_ONE_SHOT. Request code 0 with FLAG_UPDATE_CURRENT makes every
        // notification share one PendingIntent whose extras are replaced by the latest send.
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.getActivity(MyApplication.appContext, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT)
                : PendingIntent.getActivity(MyApplication.appContext, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(MyApplication.appContext, NotificationChannels.DEFAULT_CHANNEL_ID).setSmallIcon(2131689473)
                .setContentTitle(title).setContentText(body).setPriority(Notification.PRIORITY_HIGH).setAutoCancel(true).setSound(defaultUri).setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) MyApplication.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; creating the same channel ID again makes no duplicate,
        // so doing it on each send is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationChannels.createDefaultChannel());
        }
        // ID 0 on every send, so a new notification replaces any still shown.
        notificationManager.notify(0, builder.build());
        // Counted after posting, in every overload, whether or not isAllowPush was consulted.
        updateDayPush();
    }

    public static void sendNotificationTtile(String title, String body, int opens) {
        Intent intent = new Intent(MyApplication.appContext, GameActivity2.class);
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.putExtra("title", title);
        intent.putExtra("messageBody", body);
        // checkLaunchIntent reads this value when the app is opened from the notification.
        intent.putExtra("opens", opens);
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.getActivity(MyApplication.appContext, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT)
                : PendingIntent.getActivity(MyApplication.appContext, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(MyApplication.appContext, NotificationChannels.DEFAULT_CHANNEL_ID).setSmallIcon(2131689473)
                .setContentTitle(title).setContentText(body).setPriority(Notification.PRIORITY_HIGH).setAutoCancel(true).setSound(defaultUri).setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) MyApplication.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationChannels.createDefaultChannel());
        }
        notificationManager.notify(0, builder.build());
        updateDayPush();
    }

    /**
     * Copies open_type, version and push_id from the map, so a missing key puts a null extra;
     * unlike the other overloads it sets no title or messageBody extras.
     */
    public static void sendNotificationTtile(String title, String body, Map<String, String> extras) {
        Intent intent = new Intent(MyApplication.appContext, GameActivity2.class);
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.putExtra("open_type", extras.get("open_type"));
        intent.putExtra("version", extras.get("version"));
        intent.putExtra("push_id", extras.get("push_id"));
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.getActivity(MyApplication.appContext, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT)
                : PendingIntent.getActivity(MyApplication.appContext, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(MyApplication.appContext, NotificationChannels.DEFAULT_CHANNEL_ID).setSmallIcon(2131689473)
                .setContentTitle(title).setContentText(body).setPriority(Notification.PRIORITY_HIGH).setAutoCancel(true).setSound(defaultUri).setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) MyApplication.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationChannels.createDefaultChannel());
        }
        notificationManager.notify(0, builder.build());
        updateDayPush();
    }
}
