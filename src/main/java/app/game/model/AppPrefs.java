/*
 * Singleton that keeps app-level flags, counters and timestamps as strings in PrefsStore, in one
 * named store for most keys and in the default store for per-session and per-day data. setContext
 * must run first: it keeps the application context, counts the open, fixes the first-open time,
 * resets the ad-shown flag, stamps the launch time and then runs checkConsecutiveDay, which
 * decides whether today's ad counters start at zero or are reloaded. Booleans are stored as
 * "1"/"0", times as millisecond strings (mini-game install time is in seconds), and lists as JSON
 * through fastjson. Many getters map a missing value to a default, but numeric values go through
 * parse calls that throw on non-numeric text.
 */
package app.game.model;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import app.game.MyApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import storage.PrefsStore;

/**
 * Instance methods read mContext, so they depend on setContext having run in this process.
 */
public final class AppPrefs {
    /**
     * Created lazily by getInstance; the implicit constructor leaves every field at its default
     * until setContext.
     */
    private static AppPrefs instance = null;
    private Context mContext;
    /**
     * Basis for appUserTime, for the day comparison in checkConsecutiveDay, and for the
     * PRE_OPEN_APP_TIME value saved in onStop.
     */
    private long appLaunchTime;//app 打开时间

    /**
     * The class lock makes concurrent first calls share one instance; the returned object still
     * has no context until setContext.
     */
    public static synchronized AppPrefs getInstance() {
        if (instance == null) {
            instance = new AppPrefs();
        }
        return instance;
    }

    /**
     * 设置mini游戏的版本号
     */
    public void setGameVersion(String name, String version) {
        // The game name is used directly as the key, in the same store that holds the other keys
        // of this class.
        PrefsStore.getStore(mContext, "100000", "100000").putString(name, version);
    }

    public String getGameVersion(String name) {
        return PrefsStore.getStore(mContext, "100000", "100000").getString(name);
    }

    /**
     * 是需要更新
     */
    public boolean isNeedUpdateMinigame(String name, String version) {
        // A game with no stored version returns false, so only a stored version that differs gives
        // true: stored "3" with "4" passed gives true, with "3" passed gives false.
        if (version == null || name == null)
            return false;
        String v = getGameVersion(name);
        if (TextUtils.isEmpty(v)) return false;
        return !v.equals(version);
    }

    /**
     * 是需要更新
     */
    public boolean isNeedUpdateInstall(Context myApplication, String version) {
        // Unlike isNeedUpdateMinigame, a missing or empty MD5 returns true, so an update is
        // reported until saveGameMd5 records one. Both methods take the context as a parameter, so
        // they work before setContext.
        String v = PrefsStore.getStore(myApplication, "100000", "100000").getString("firstGameMd5");
        if (v == null || v.length() == 0)
            return true;
        return !v.equals(version);
    }

    public void saveGameMd5(Context myApplication, String md5) {
        PrefsStore.getStore(myApplication, "100000", "100000").putString("firstGameMd5", md5);
    }

    /**
     * 收藏或取消收藏
     */
    public boolean CollectGameOrDisCollect(String game_name) {
        // Toggles a favourite: reads the "collect" JSON array of GameRecord, removes a matching
        // entry or adds one built from GameDataFacade data, writes the list back, and then
        // re-reads it through isGameCollect so the result reflects what was stored.
        PrefsStore pstore = PrefsStore.getStore(mContext, "100000", "100000");
        String ss = pstore.getString("collect");
        List<GameRecord> dlist;
        if (ss != null && ss.length() != 0) {
            dlist = JSON.parseArray(ss, GameRecord.class);
        } else {
            dlist = new ArrayList<>();
        }
        GameRecord r = null;
        // The loop keeps the last match, so each call removes at most one entry even if the name
        // appears twice.
        for (GameRecord item : dlist) {
            if (item.game_name.equals(game_name)) {
                r = item;
            }
        }
        if (r == null) {
            GameInfo info = GameDataFacade.getInstance().getGameInfo(game_name);
            if (info != null) {
                // New favourites go to index 0, newest first. If GameDataFacade has no info for
                // the name, nothing is added and the call returns false.
                dlist.add(0, new GameRecord(info.getId(),info.getName(),info.getImgurl(),info.getDownUrl(),info.getVersion(),"1"));
            }
        } else {
            dlist.remove(r);
        }
        pstore.putString("collect", JSON.toJSONString(dlist));
        // Returns true after an add and false after a removal, unless a duplicate entry for the
        // name is still in the list.
        return this.isGameCollect(game_name);
    }

    /**
     * 游戏是否被收藏
     */
    public boolean isGameCollect(String game_name) {
        PrefsStore pstore = PrefsStore.getStore(mContext, "100000", "100000");
        String ss = pstore.getString("collect");
        if (ss != null && ss.length() != 0) {
            List<GameRecord> dlist = JSON.parseArray(ss, GameRecord.class);
            for (GameRecord item : dlist) {
                if (item.game_name.equals(game_name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否未登录Vip
     */
    public Boolean _getIsFakeVip() {
        // Reads the "vip" flag written by setVip, without any check of login state.
        PrefsStore pstore = PrefsStore.getStore(mContext, "100000", "100000");
        String ss = pstore.getString("vip");
        if (ss == null || ss.length() == 0) {
            return false;
        }
        return ss.equals("1");
    }


    /**
     * 设置vip状态
     */
    public void setVip(Boolean vip) {
        PrefsStore pstore = PrefsStore.getStore(mContext, "100000", "100000");
        // Unboxing the Boolean means a null argument throws NullPointerException.
        pstore.putString("vip", vip ? "1" : "0");
    }

    /**
     * 查询用户是否已经登录并且是vip
     */
    public Boolean _getIsVipReal() {
        // Three conditions must all hold: stored login JSON, a non-empty openId, and a vipEndTime
        // later than now.
        PrefsStore pstore = PrefsStore.getStore(mContext, "100000", "100000");
        String ss = pstore.getString("login");
        if (ss == null || ss.length() == 0) {
            return false;
        }
        LoginInfo r = JSON.parseObject(ss, LoginInfo.class);
        if (r.getOpenId().length() == 0) {
            return false;
        }
        String endTimeS = pstore.getString("vipEndTime");
        if (endTimeS == null || endTimeS.length() == 0 || endTimeS.equals("0")) {
            return false;
        }

        // vipEndTime is stored in seconds and scaled to milliseconds: "1700000000" becomes
        // 1,700,000,000,000 ms, which is then compared with the current time. Non-numeric text
        // throws NumberFormatException.
        long timeSpan = Long.parseLong(endTimeS) * 1000L - new Date().getTime();
        if (timeSpan > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 设置教育机器vip
     */
    public void setEducationVip(Boolean isEducationVip) {
        PrefsStore pstore = PrefsStore.getStore(mContext, "100000", "100000");
        pstore.putString("educationvip", isEducationVip ? "1" : "0");
    }

    /**
     * 教育机器vip是否激活
     */
    public Boolean getIsEducationVip() {
        // A real VIP counts as an education VIP whatever the stored flag says.
        if (_getIsVipReal()) return true;
        PrefsStore pstore = PrefsStore.getStore(mContext, "100000", "100000");
        String ss = pstore.getString("educationvip");
        if (ss == null || ss.length() == 0) {
            return false;
        }
        return ss.equals("1");
    }


    /**
     * 查询用户是否被认作vip
     */
    public Boolean getIsVip() {
        // Either source is enough; the stored flag is checked first, and the login check is
        // skipped when it is already true.
        return _getIsFakeVip() || _getIsVipReal();
    }

    /**
     * 当用户登录时获取用户的 openId
     */
    public String getLoginOpenId() {
        // Returns "" rather than null when there is no login or no openId.
        PrefsStore pstore = PrefsStore.getStore(mContext, "100000", "100000");
        String ss = pstore.getString("login");
        if (ss == null || ss.length() == 0) {
            return "";
        }
        LoginInfo r = JSON.parseObject(ss, LoginInfo.class);
        if (r.getOpenId().length() == 0) {
            return "";
        }
        return r.getOpenId();
    }


    /**
     * 保存留存事件已发送标记
     */
    private void saveDayKeepFlag(int day) {
        // Keys take the form "keep_send_<day>", such as "keep_send_1".
        PrefsStore pstore = PrefsStore.getStore(mContext, "100000", "100000");
        pstore.putString("keep_send_" + day, "1");
    }

    /**
     * 是否满足留存的Event发送
     */
    private boolean isAwllowSendDayKeepEvent(int day) {
        // Returns true only when the flag for that day has already been saved.
        PrefsStore pstore = PrefsStore.getStore(mContext, "100000", "100000");
        String ss = pstore.getString("keep_send_" + day);
        if (!TextUtils.isEmpty(ss)) {
            return "1".equals(ss);
        }
        return false;
    }

    /**
     * 次日留存检查
     */
    public void checkNextDayKeep() {
        // Acts only on the first calendar day after the first open. Saving the flag makes later
        // calls on that day skip the block.
        int day = getDayIntervalWithAppInstallTime();
        if (day == 1 && !isAwllowSendDayKeepEvent(day)) {
            Bundle bundle = new Bundle();
            bundle.putString("appVersion", "1.0.17");
            saveDayKeepFlag(day);
        }
    }

    public void saveDownLoadFailInfo(int failId) {
    }

    public void saveDownLoadFailInfo(int failId, String failName) {
        if (TextUtils.isEmpty(failName)) return;
    }

    /**
     * Expects a JSON array and takes its first three elements as the counters for ad types 0 to 2.
     * Empty text or a null parse result falls back to three zeros.
     */
    public void initAdClickInfo(String json) {
        if (TextUtils.isEmpty(json)) {
            initAdClickInfo();
            return;
        }
        JSONArray arry = JSON.parseArray(json);
        if (arry == null) {
            initAdClickInfo();
            return;
        }
        this.AdClickCountInfo = new ArrayList<>();
        AdClickCountInfo.add(arry.getIntValue(0));
        AdClickCountInfo.add(arry.getIntValue(1));
        AdClickCountInfo.add(arry.getIntValue(2));
    }

    public void initAdClickInfo() {
        // Three counters indexed by ad type. A new mutable list is built because
        // updateAdClickCount calls set on it.
        AdClickCountInfo = new ArrayList<>(Arrays.asList(0, 0, 0));
    }

    public void initAdShowCountInfo(String json) {
        if (TextUtils.isEmpty(json)) {
            initAdShowCountInfo();
            return;
        }
        JSONArray arry = JSON.parseArray(json);
        if (arry == null) {
            initAdShowCountInfo();
            return;
        }
        this.AdShowCountInfo = new ArrayList<>();
        AdShowCountInfo.add(arry.getIntValue(0));
        AdShowCountInfo.add(arry.getIntValue(1));
        AdShowCountInfo.add(arry.getIntValue(2));
    }

    public void initAdShowCountInfo() {
        AdShowCountInfo = new ArrayList<>(Arrays.asList(0, 0, 0));
    }

    /**
     * 广告点击
     */
    public void updateAdClickCount(int type) {
        // A type index past the end is ignored. Counts change in memory only here.
        if (type >= this.AdClickCountInfo.size()) return;
        int count = this.AdClickCountInfo.get(type);
        this.AdClickCountInfo.set(type, count + 1);
    }

    //广告标记是否显示过
    public boolean isShowedAdFlage() {
        // setContext writes "0" on every launch, so this returns false until "1" is stored later
        // in the same launch.
        PrefsStore pstore = PrefsStore.getStore(mContext, "100000", "100000");
        String ss = pstore.getString("HAIWAI_AD_SHOW");
        if (TextUtils.isEmpty(ss)) return false;
        return ss.equals("1");
    }

    public void initisShowedAdFlage() {
        PrefsStore pstore = PrefsStore.getStore(mContext, "100000", "100000");
        pstore.putString("HAIWAI_AD_SHOW", "0");
    }

    public void updateAdShowCountInfo(int type) {
        if (type >= this.AdShowCountInfo.size()) return;
        int count = this.AdShowCountInfo.get(type);
        this.AdShowCountInfo.set(type, count+1);
    }

    //判断是否是新用户，安装方式
    public boolean isNewUserWithTime() {
        // 0 means the same calendar day as the first open.
        int day = getDayIntervalWithAppInstallTime();
        if (day == 0) {    //0第一天
            return true;
        } else {
            return false;
        }
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * The context is stored before the calls that use it, and appLaunchTime is set before
     * checkConsecutiveDay, which compares against it. getApkInstallMillis is called for its side
     * effect of recording the first-open time on the first launch.
     */
    public void setContext(Context context) {
        mContext = context.getApplicationContext();
        updateAppOpenCount();//开打次数+1
        getApkInstallMillis();//缓存下安装的时间
        initisShowedAdFlage();
        this.appLaunchTime = System.currentTimeMillis();
        checkConsecutiveDay();

    }

    /**
     * 本次启动后的使用秒数
     */
    public int appUserTime() {
        // The division is on longs, so the result is already truncated before floor: 2,500 ms
        // since launch gives 2.
        return (int) Math.floor((System.currentTimeMillis() - appLaunchTime) / 1000L);
    }

    /**
     * 统计打开次数
     */
    public void updateAppOpenCount() {
        // The count starts at "1" on the first open, which isNewuser relies on; non-numeric stored
        // text throws on parse.
        PrefsStore store = PrefsStore.getStore(mContext, "100000", "100000");
        String existNum = store.getString("AppOpenCount");
        if (TextUtils.isEmpty(existNum)) {
            store.putString("AppOpenCount", "1");
        } else {
            int num = Integer.parseInt(existNum) + 1;
            store.putString("AppOpenCount", String.valueOf(num));
        }
    }

    /**
     * Read by isShowAppraise, which only fires when this equals 3.
     */
    public int consecutiveDay = 1;//连续登陆天数
    public int dayPushCount = 0;//天推送次数
    public ArrayList<Integer> AdClickCountInfo = null;
    public ArrayList<Integer> AdShowCountInfo = null;

    /**
     * Uses the default store. It takes the day interval from the last saved open time to this
     * launch, as reported by DateUtilsHolder.DateDiffUtil. An interval of 1 extends the streak,
     * more than 1 resets it to 1, and 0 reloads today's ad counters. A negative interval matches
     * no branch, so the ad lists are not initialised by this call.
     */
    public void checkConsecutiveDay() {

        String day_ = PrefsStore.getDefaultStore(MyApplication.appContext).getString("consecutiveDay");
        if (!TextUtils.isEmpty(day_)) {
            consecutiveDay = Integer.parseInt(day_);
        }
        String timeStr = PrefsStore.getDefaultStore(MyApplication.appContext).getString("PRE_OPEN_APP_TIME");//上次打开的时间
        // No saved open time means the first run: the ad counters start at zero and the launch
        // time is saved.
        if (TextUtils.isEmpty(timeStr)) {//first time
            initAdClickInfo();
            initAdShowCountInfo();
            PrefsStore.getDefaultStore(MyApplication.appContext).putString("PRE_OPEN_APP_TIME", appLaunchTime + "");
            PrefsStore.getDefaultStore(MyApplication.appContext).putString("consecutiveDay", consecutiveDay + "");
            consecutiveDay = 1;
            dayPushCount = 0;
        } else {
            int intervalDay = DateUtilsHolder.DateDiffUtil.getDayInterval(Long.parseLong(timeStr), appLaunchTime);
            if (intervalDay == 1) {
                // Only the one-day branch advances the saved open time here. Otherwise onStop
                // writes it.
                PrefsStore.getDefaultStore(MyApplication.appContext).putString("PRE_OPEN_APP_TIME", appLaunchTime + "");
                dayPushCount = 0;
                PrefsStore.getDefaultStore(MyApplication.appContext).putString("DAY_PUSH_COUNT", dayPushCount + "");
                consecutiveDay += 1;
                initAdClickInfo();
                initAdShowCountInfo();
            } else if (intervalDay > 1) {
                dayPushCount = 0;
                consecutiveDay = 1;
                PrefsStore.getDefaultStore(MyApplication.appContext).putString("DAY_PUSH_COUNT", dayPushCount + "");
                initAdClickInfo();
                initAdShowCountInfo();
            } else if (intervalDay == 0) {//同一天，读取广告的数据
                String adClickInfo = PrefsStore.getDefaultStore(MyApplication.appContext).getString("AdClickCountInfo");
                String adShowInfo = PrefsStore.getDefaultStore(MyApplication.appContext).getString("AdShowCountInfo");
                initAdClickInfo(adClickInfo);
                initAdShowCountInfo(adShowInfo);
            }
            // Persists the streak for every branch except the first run.
            PrefsStore.getDefaultStore(MyApplication.appContext).putString("consecutiveDay", consecutiveDay + "");
        }

    }



    /**
     * 时间字符串转毫秒时间戳
     */
    public static long timeToStamp(String timeStr) {
        // Parses in the device's default time zone. On a parse failure it returns the current time
        // instead of throwing.
        Date date = new Date();
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            date = format.parse(timeStr);

        } catch (Exception e) {
            e.printStackTrace();
            return System.currentTimeMillis();
        }
        return date.getTime();
    }

    /**
     * The local calendar date, which onStop uses to tell whether the stored use time belongs to
     * today.
     */
    public static String dateString() {
        Date data = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(data);
    }

    public static boolean isNeedSendKochavaEvent() {
        // Compares the first-open time with a fixed cutoff parsed by timeToStamp; only a strictly
        // later first-open time gives true.
        if (AppPrefs.getInstance().getApkInstallMillis() > AppPrefs.timeToStamp("2023-05-08 00:00:00")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取天的间隔数
     * 传入的是毫秒数
     */
    public static int getDayInterval(long s1) {
        // Passes the current time as the first argument, so the result is the number of days from
        // s1 to now, positive when s1 is in the past.
        Date date1 = new Date();
        return getDayInterval(date1.getTime(), s1);
    }

    /**
     * 获取天的间隔数
     * 传入的是毫秒数
     */
    public static int getDayInterval(long s1, long s2) {
        // Formats both times as yyyyMMdd and parses them back to drop the time of day in local
        // time, then returns s1 minus s2 in whole days. For example, s2 at 23:50 and s1 at 00:10
        // the next day both become midnights 86,400,000 ms apart, giving 1 although only 20
        // minutes passed. A parse failure returns 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date date1 = new Date(s2);
        Date date2 = new Date(s1);
        try {
            date1 = sdf.parse(sdf.format(date1));
            date2 = sdf.parse(sdf.format(date2));
        } catch (Exception e) {
            return 0;
        }
        long diff = date2.getTime() - date1.getTime();
        // 1000*60*60*24 = 86,400,000, which fits in an int. Rounding keeps a 23 or 25 hour day
        // across a daylight saving change one day.
        long day = Math.round(diff / (1000 * 60 * 60 * 24.0));
        return (int) day;

    }

    /**
     * 获取距安装时间的天数
     */
    public static int getDayIntervalWithAppInstallTime() {
        // 0 on the first-open day, 1 on the next calendar day, and so on.
        return getDayInterval(System.currentTimeMillis(), AppPrefs.getInstance().getApkInstallMillis());
    }

    /**
     * 安装（首次打开）时间
     * 毫秒数
     */
    public long getApkInstallMillis() {
        // The first call stores the current time, which fixes the first-open time for all later
        // calls. The stored and returned values come from two separate clock reads.
        PrefsStore store = PrefsStore.getStore(mContext, "100000", "100000");
        String ss = store.getString("FIRST_OPPEN_TIME_01");
        if (TextUtils.isEmpty(ss)) {
            store.putString("FIRST_OPPEN_TIME_01", System.currentTimeMillis() + "");
            return System.currentTimeMillis();
        } else {
            return Long.parseLong(ss);
        }
    }


    /**
     * 读取累计时长，无记录时返回-1
     */
    private int getDuration() {
        // Also copies the value into _useTime. Returns -1 when the value is missing or not an
        // integer.
        PrefsStore store = PrefsStore.getStore(mContext, "100000", "100000");
        String ss = store.getString("Duration");
        if (!TextUtils.isEmpty(ss)) {
            try {
                _useTime = Integer.parseInt(ss);
                return _useTime;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    private int _useTime = 0;

    public void statisticalsDuration(int t) {
        PrefsStore store = PrefsStore.getStore(mContext, "100000", "100000");
        // max turns the -1 for "no record" into 0: stored "120" with t = 30 writes "150".
        int time = Math.max(getDuration(), 0) + t;
        store.putString("Duration", time + "");
    }

    public void onStop() {
        // The saved launch time becomes the previous open time for the next checkConsecutiveDay.
        PrefsStore.getDefaultStore(mContext).putString("PRE_OPEN_APP_TIME", appLaunchTime + "");//存下启动时间
        String dateNow = dateString();
        String data = PrefsStore.getDefaultStore(mContext).getString("AppUseTimeDate");
        String timeStr = PrefsStore.getDefaultStore(mContext).getString("AppUseTime");
        int t = UseTimeTracking.UseTimeTracker.getInstance().elapsed;
        // Use time is kept per local date: a new date replaces the total with this session's
        // elapsed value, and the same date adds to it, so a stored "300" with 60 elapsed becomes
        // "360".
        if (TextUtils.isEmpty(data) || !(dateNow.equals(data))) {
            PrefsStore.getDefaultStore(mContext).putString("AppUseTimeDate", dateNow);
            PrefsStore.getDefaultStore(mContext).putString("AppUseTime", t + "");
        } else {
            // If the date is stored but AppUseTime is not, parseInt receives null and throws
            // NumberFormatException.
            int tAll = Integer.parseInt(timeStr) + t;
            PrefsStore.getDefaultStore(mContext).putString("AppUseTime", tAll + "");
        }
    }

    public int getAppUseTime() {
        String timeStr = PrefsStore.getDefaultStore(mContext).getString("AppUseTime");
        if (TextUtils.isEmpty(timeStr)) {
            return 0;
        }
        return Integer.parseInt(timeStr);
    }

    public int getAppUseTimeAddCurrentTime() {
        // The stored daily total plus the tracker's elapsed value for the current session.
        return getAppUseTime() + UseTimeTracking.UseTimeTracker.getInstance().elapsed;
    }

    /**
     * The in-memory copy is used only after saveIsOnlineVersionCache has run in this process;
     * before that, every read goes to the store.
     */
    boolean isOnlineVersionCacheUpdate = false;
    boolean isOnlineVersionCache = false;


    public boolean getIsOnlineVersionCache() {
        if (isOnlineVersionCacheUpdate) return isOnlineVersionCache;
        PrefsStore pstore = PrefsStore.getStore(mContext, "100000", "100000");
        String ss = pstore.getString("IsOnlineVersionCache");
        if (!TextUtils.isEmpty(ss)) {
            return ss.equals("1");
        }
        return false;
    }

    public void saveIsOnlineVersionCache(boolean isOnlineVersionCache) {
        PrefsStore pstore = PrefsStore.getStore(mContext, "100000", "100000");
        pstore.putString("IsOnlineVersionCache", isOnlineVersionCache ? "1" : "0");
        isOnlineVersionCacheUpdate = true;
        this.isOnlineVersionCache = isOnlineVersionCache;
    }

    /**
     * 是否新用户
     */
    public boolean isNewuser() {
        PrefsStore pstore = PrefsStore.getStore(mContext, "100000", "100000");
        // A missing count is treated as a new user, and any count other than "1" is not.
        String ss = pstore.getString("AppOpenCount");
        if (!TextUtils.isEmpty(ss)) {
            return ss.equals("1");
        }
        return true;
    }


    /**
     * Stores data.toString(), so only objects whose string form is JSON object text can be read
     * back by getDynamicConfig.
     */
    public void cacheDynamicConfig(Object data) {
        if (data == null) return;
        PrefsStore store = PrefsStore.getStore(mContext, "100000", "100000");
        store.putString("cacheLoginData", data.toString());
    }

    public Map<String, Object> getDynamicConfig() {
        PrefsStore store = PrefsStore.getStore(mContext, "100000", "100000");
        String ss = store.getString("cacheLoginData");
        if (TextUtils.isEmpty(ss)) {
            return null;
        }
        // fastjson's JSONObject implements Map, so the parsed object is returned directly.
        Map<String, Object> result = JSON.parseObject(ss);
        return result;
    }

    /**
     * Reduces the stored array of objects to a JSON array of their gameId values:
     * [{"gameId":"a"},{"gameId":"b"}] gives ["a","b"]. Any failure, including an element that is
     * not an object, gives "[]".
     */
    public String getGamePlayInfo() {
        PrefsStore store = PrefsStore.getStore(mContext, "100000", "100000");
        String ss = store.getString("GAME_PLAY_INFO");
        if (TextUtils.isEmpty(ss)) {
            return "[]";
        }

        try {
            JSONArray arry = JSON.parseArray(ss);
            ArrayList<String> infos = new ArrayList<>();
            for (int i = 0; i < arry.size(); i++) {
                JSONObject temp = (JSONObject) arry.get(i);
                infos.add(temp.getString("gameId"));
            }
            return JSON.toJSONString(infos);
        } catch (Exception e) {
            e.printStackTrace();
            return "[]";
        }
    }


    /**
     * 取出最早的游戏记录并返回其目录路径
     */
    public String getDeleGamePath() {
        // Treats GAME_PLAY_INFO as a queue with the oldest entry first. Each call removes index 0,
        // writes back the rest, and returns the files dir plus "/games/" plus that gameId. An
        // empty array returns null.
        PrefsStore store = PrefsStore.getStore(mContext, "100000", "100000");
        String gameInfoStr = store.getString("GAME_PLAY_INFO");
        if (TextUtils.isEmpty(gameInfoStr)) {
            return null;
        }
        List<HashMap<String, Object>> gameInfoList = new ArrayList<HashMap<String, Object>>();
        JSONArray array = (JSONArray) JSON.parse(gameInfoStr);
        for (int i = 0; i < array.size(); i++) {
            // Each element is turned into a JSON string and parsed again to get a plain HashMap.
            HashMap<String, Object> entry = JSON.parseObject(JSON.toJSONString(array.get(i)), HashMap.class);//循环读取json
            gameInfoList.add(entry);
        }
        if (gameInfoList.size() > 0) {
            HashMap<String, Object> info = gameInfoList.remove(0);
            String gamePath = info.get("gameId").toString();
            store.putString("GAME_PLAY_INFO", JSON.toJSONString(gameInfoList));
            gameInfoList.clear();
            return mContext.getFilesDir().getPath() + "/games/" + gamePath;
        }
        return null;
    }

    public void setTempOpenId(String openId) {
        PrefsStore store = PrefsStore.getStore(mContext, "100000", "100000");
        store.putString("tempOpenId", openId);
    }

    public String getTempOpenId() {
        PrefsStore store = PrefsStore.getStore(mContext, "100000", "100000");
        String ss = store.getString("tempOpenId");
        if (TextUtils.isEmpty(ss)) {
            return "";
        }
        return ss;
    }

    public void saveUserAgreementStaus() {
        PrefsStore store = PrefsStore.getStore(mContext, "100000", "100000");
        store.putString("UserAgreementStaus", "1");
    }

    public boolean isConfirmUserAgreement() {
        PrefsStore store = PrefsStore.getStore(mContext, "100000", "100000");
        String ss = store.getString("UserAgreementStaus");
        if (TextUtils.isEmpty(ss)) {
            return false;
        }
        return ss.equals("1");

    }

    /**
     * A check-and-set: the first call for a given day up to 2 marks the key and returns true, and
     * later calls for that day return false. A day above 2 always returns false.
     */
    public boolean isAllwoPushDayPlayInfo(int day) {
        if (day > 2) return false;
        String key = KeyFormatterHolder.KeyBuilder.build(day, "firebase-loginday_");
        PrefsStore store = PrefsStore.getStore(mContext, "100000", "100000");
        String ss = store.getString(key);
        //key没有值，表示未发送过
        if (TextUtils.isEmpty(ss)) {
            store.putString(key, "1");
            return true;
        }
        return false;
    }


    //与上次记录的时间相比是否是新的一天
    public boolean isNewDay() {
        // Compares calendar dates only. The stored time changes only when it is absent or when
        // updateDayTimeFlag is called, so once a later day is reached this keeps returning true
        // until that update.
        PrefsStore store = PrefsStore.getStore(mContext, "100000", "100000");
        String value = store.getString("TIME_DAY_FLAG");
        if (!TextUtils.isEmpty(value)) {
            long time = Long.parseLong(value);
            Date date2 = new Date(time);
            Date date1 = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            try {
                date2 = sdf.parse(sdf.format(date2));
                date1 = sdf.parse(sdf.format(date1));
            } catch (Exception e) {
            }
            return date1.after(date2);
        } else {
            updateDayTimeFlag();//时间存下来
            return true;
        }
    }

    public void updateDayTimeFlag() {
        PrefsStore store = PrefsStore.getStore(mContext, "100000", "100000");
        store.putString("TIME_DAY_FLAG", System.currentTimeMillis() + "");
    }

    public long getMiniGameInstallTime(String gameId) {
        // Uses a per-game store named by gameId. The first call records the current time in
        // seconds, not milliseconds.
        PrefsStore store = PrefsStore.getStore(mContext, gameId, "100000");
        String timeStr = store.getString("MiniGameInstallTime");
        if (TextUtils.isEmpty(timeStr)) {
            long time = System.currentTimeMillis() / 1000;
            store.putString("MiniGameInstallTime", time + "");
            return time;
        } else {
            long time = Long.valueOf(timeStr);
            return time;
        }
    }

    public void saveRejectUserAgreementTime() {
        PrefsStore store = PrefsStore.getStore(mContext, "100000", "100000");
        store.putString("saveRejectUserAgreementTime", System.currentTimeMillis() + "");
    }

    public boolean isAllowAgainShowUserAgreement() {
        PrefsStore store = PrefsStore.getStore(mContext, "100000", "100000");
        String ss = store.getString("saveRejectUserAgreementTime");
        if (TextUtils.isEmpty(ss)) {
            return true;
        }
        long time = Long.parseLong(ss);
        // 86,400,000 ms is 24 hours, so a rejection within the last day blocks showing the
        // agreement again.
        if (System.currentTimeMillis() - 86400000L <= time) {
            return false;
        }
        return true;
    }

    public void saveRequestPermissionsTime() {
        PrefsStore store = PrefsStore.getStore(mContext, "100000", "100000");
        store.putString("saveRequestPermissionsTime", System.currentTimeMillis() + "");
    }

    public boolean isAllowAgainRequestPermissions() {
        PrefsStore store = PrefsStore.getStore(mContext, "100000", "100000");
        String ss = store.getString("saveRequestPermissionsTime");
        if (TextUtils.isEmpty(ss)) {
            return true;
        }
        long time = Long.parseLong(ss);
        // Same check as above with a 48-hour window.
        if (System.currentTimeMillis() - 86400000L * 2 <= time) {
            return false;
        }
        return true;
    }

    //save setSendAdIds status
    public void saveSendAdIdsStatus() {
        // Default store; isSendAdIds treats any non-empty value as sent.
        PrefsStore store = PrefsStore.getDefaultStore(MyApplication.appContext);
        store.putString("isSendAdIds", "1");
    }

    public boolean isSendAdIds() {
        PrefsStore store = PrefsStore.getDefaultStore(MyApplication.appContext);
        String ss = store.getString("isSendAdIds");
        if (TextUtils.isEmpty(ss)) {
            return false;
        }
        return true;
    }

    private boolean isShowAppraiseEnd = false;
    /**
     * True only when the streak is exactly 3 and no end marker is stored. Once the marker is seen,
     * isShowAppraiseEnd caches that and the store is not read again.
     */
    public boolean isShowAppraise() {
        if (isShowAppraiseEnd) return false;
        PrefsStore store = PrefsStore.getStore(mContext, "100000", "100000");
        String ss = store.getString("Appraise_end");
        if (TextUtils.isEmpty(ss)) {
            if (consecutiveDay == 3) {
                return true;
            } else {
                return false;
            }
        } else {
            isShowAppraiseEnd = true;
        }
        return false;
    }


    public void saveAooraiseEndState() {
        isShowAppraiseEnd = true;
        PrefsStore store = PrefsStore.getStore(mContext, "100000", "100000");
        store.putString("Appraise_end", "over");
    }

    public boolean isAllowRequstGameList() {
        PrefsStore store = PrefsStore.getStore(mContext, "100000", "100000");
        String ss = store.getString("REQUST_GAMELIST_DATE");
        if (TextUtils.isEmpty(ss)) {
            return true;
        } else {
            long time = Long.parseLong(ss);
            // The long division truncates before floor, so these are UTC day numbers since the
            // epoch rather than local calendar days as in getDayInterval. For example, 19000 ×
            // 86,400,000 + 5,000 ms gives day 19000.
            double nowDays = Math.floor(System.currentTimeMillis() / (1000 * 60 * 60 * 24));
            double oldDays = Math.floor(time / (1000 * 60 * 60 * 24));
            if (nowDays != oldDays) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void updateRequstGameListTime() {
        PrefsStore store = PrefsStore.getStore(mContext, "100000", "100000");
        store.putString("REQUST_GAMELIST_DATE", System.currentTimeMillis() + "");
    }


    public void InitDefaultList() {
        // Runs only while GameDataFacade has no games, seeding it from the stored "history"
        // records. A null parse result leaves the facade unchanged.
        int gamelistSize = GameDataFacade.getInstance().getGameList().size();
        if (gamelistSize == 0) {
            PrefsStore pstore = PrefsStore.getStore(mContext, "100000", "100000");
            String ss = pstore.getString("history");
            List<GameRecord> dlist;
            dlist = JSON.parseArray(ss, GameRecord.class);
            if (dlist == null) return;
            ArrayList<GameInfo> source = new ArrayList<>();
            for (GameRecord item : dlist) {
                source.add(new GameInfo(item.game_name,item.real_name, item.pic_url, item.down_url, item.version));
            }
            GameDataFacade.getInstance().setGameList(source);
        }
    }

    /**
     * 保存语言
     */
    public void saveAudioLanguage(String language) {
        if (TextUtils.isEmpty(language)) return;
        PrefsStore pstore = PrefsStore.getStore(mContext, "100000", "100000");
        pstore.putString("LanguageMode", language);
    }

    /**
     * 获取语言
     */
    public String getAudioLanguage() {
        PrefsStore pstore = PrefsStore.getStore(mContext, "100000", "100000");
        String ss = pstore.getString("LanguageMode");
        // Only a null value gives "en"; an empty string is returned as is.
        if (ss == null) {
            return "en";
        } else {
            return ss;
        }
    }

    public boolean isShowBMatrixDialog() {
        // A positive interval means this is not the first-open day. Because && short-circuits,
        // isNewDay and its first-call write are skipped on that day.
        int dayInterval = getDayInterval(getApkInstallMillis());
        //不是新用户，且是新的一天，弹窗
        if (dayInterval > 0 && isNewDay()) {
            return true;
        }
        return false;
    }

    /**
     * 保存收藏的导航栏
     */
    public void setNavigateList(String navigateList) {
        PrefsStore store = PrefsStore.getStore(mContext, "100000", "100000");
        store.putString("NavigateList", navigateList);
    }

    public String getNavigateList() {
        PrefsStore store = PrefsStore.getStore(mContext, "100000", "100000");
        return store.getString("NavigateList");
    }

    @Deprecated
    public void setMiAutoLoginEnble( Boolean enble) {
        PrefsStore pstore = PrefsStore.getStore(mContext, "100000", "100000");
        pstore.putString("MiAutoLogin", enble ? "1" : "0");
    }

    @Deprecated
    public boolean IsMiAutoLogin() {
        PrefsStore pstore = PrefsStore.getStore(mContext, "100000", "100000");
        String ss = pstore.getString("MiAutoLogin");
        if (ss == null || ss.length() == 0) {
            return false;
        }
        return ss.equals("1");
    }

    public void updateQuietDownloadOkList(String name) {
        List<String> dlist = new ArrayList<>();
        PrefsStore pstore = PrefsStore.getStore(mContext, "100000", "100000");
        String ss = pstore.getString("QuietDownloadOkList");
        if (ss != null && ss.length() != 0) {
            // Appends without checking for duplicates, so the same name can be stored more than
            // once.
            dlist = JSON.parseArray(ss, String.class);
            dlist.add(name);
        } else {
            dlist.add(name);
        }
        pstore.putString("QuietDownloadOkList", JSON.toJSONString(dlist));
    }


    public long getPreOpenAppTime() {
        // Falls back to the current time when no previous open has been saved by
        // checkConsecutiveDay or onStop.
        long timeLong = System.currentTimeMillis();
        String timeStr = PrefsStore.getDefaultStore(mContext).getString("PRE_OPEN_APP_TIME");//上次打开的时间
        if (TextUtils.isEmpty(timeStr)) {
            return timeLong;
        } else {
            return Long.parseLong(timeStr);
        }
    }
}
