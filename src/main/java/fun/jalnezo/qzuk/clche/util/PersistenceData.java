/*
 * Keeps per-install facts in the LocalStorageHelp key/value store: the first-open time and
 * one-time flags for analytics events. Each flag is saved as "1" and treated as unset while empty
 * or missing. setContext must be called before any instance method, as each one opens storage
 * through the stored Context. Day counts compare calendar days in the default time zone, so a user
 * counts as new for the rest of the install day.
 */
package fun.jalnezo.qzuk.clche.util;

import android.content.Context;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PersistenceData {
    private static PersistenceData instance;
    private Context mContext;

    public static int getDayInterval(long start, long end) {
        // Formatting to yyyyMMdd and parsing back truncates both times to local midnight; rounding
        // then absorbs 23- or 25-hour days around daylight-saving changes.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date(end);
        Date nowDate = new Date(start);

        Date beginDate = null;
        Date endDate = null;

        try {
            beginDate = dateFormat.parse(dateFormat.format(date));
            endDate = dateFormat.parse(dateFormat.format(nowDate));
        } catch (Exception e) {
            return 0;
        }

        // Returns the day of start minus the day of end: with start today and end yesterday
        // evening the result is 1, and a parse failure gives 0.
        return (int) Math.round((endDate.getTime() - beginDate.getTime()) / (1000 * 60 * 60 * 24.0));
    }


    public static int getDayIntervalWithAppInstallTime() {
        // Current time is passed first and install time second, so the result counts days since
        // install and is 0 on the install day.
        return getDayInterval(System.currentTimeMillis(), getInstance().getApkInstallMillis());

    }

    public static synchronized PersistenceData getInstance() {
        if (null == instance)
            instance = new PersistenceData();

        return instance;
    }

    public static boolean isNeedSendKochavaEvent() {
        // Compares the stored install time with a fixed timestamp produced by timeToStamp.
        return getInstance().getApkInstallMillis() > timeToStamp("2023-05-08 00:00:00");
    }

    public static long timeToStamp(String time) {
        Date start = new Date();
        try {
            SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            start = simpleFormat.parse(time);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // If the text does not parse, the current time is returned instead.
        return start.getTime();
    }

    public void setContext(Context context) {
        mContext = context.getApplicationContext();
    }

    // 首次安装时间
    public long getApkInstallMillis() {
        LocalStorageHelp storageHelp = LocalStorageHelp.getInstance(mContext);
        String installTime = storageHelp.getItem("FIRST_OPPEN_TIME_01");
        // The first call stores the current time, and later calls return that stored value.
        if (TextUtils.isEmpty(installTime)) {
            storageHelp.setItem("FIRST_OPPEN_TIME_01", "" + System.currentTimeMillis());
            return System.currentTimeMillis();
        } else {

            return Long.parseLong(installTime);
        }

    }

    // 是否需要发送首次广告点击事件
    public boolean isAllowSendFirstClickAdEvent() {

        String adStatus = LocalStorageHelp.getInstance(mContext).getItem("FIRST_CLICKAD");

        // Any non-empty stored value, not only "1", blocks the event.
        if (TextUtils.isEmpty(adStatus)) {

            return true;
        } else {
            return false;
        }
    }

    public boolean isAllowSendFirstShowAdEvent() {
        String adStatus = LocalStorageHelp.getInstance(mContext).getItem("FIRST_SHOWAD");

        if (TextUtils.isEmpty(adStatus)) {

            return true;
        } else {
            return false;
        }
    }

    public boolean isAllowSendFirstShowChapEvent() {


        String adStatus = LocalStorageHelp.getInstance(mContext).getItem("FIRST_SHOW_CHAP");

        if (TextUtils.isEmpty(adStatus)) {

            return true;
        } else {
            return false;
        }

    }

    public void savaeFirstClickAdFlag() {
        LocalStorageHelp.getInstance(mContext).setItem("FIRST_CLICKAD", "1");
    }

    public void savaeFirstShowAdFlag() {
        LocalStorageHelp.getInstance(mContext).setItem("FIRST_SHOWAD", "1");

    }

    public void savaeFirstShowChapFlag() {
        LocalStorageHelp.getInstance(mContext).setItem("FIRST_SHOW_CHAP", "1");
    }


    public boolean isNewUserWithTime() {
        int days = getDayIntervalWithAppInstallTime();

        return days == 0;
    }

    public void saveAdShowFlag() {
        LocalStorageHelp.getInstance(mContext).setItem("HAIWAI_AD_SHOW", "1");
    }

    public void saveGetUserAgeStatus() {
        LocalStorageHelp.getInstance(mContext).setItem("ISGETUSERAGEED", "1");
    }

    public boolean isGetUserAgeed() {
        return !TextUtils.isEmpty(LocalStorageHelp.getInstance(mContext).getItem("ISGETUSERAGEED"));
    }
}
