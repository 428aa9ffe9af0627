/*
 * Checks the AppPrefs singleton against the two preference stores it writes: the per-user
 * PrefsStore returned for "100000", "100000" and the default store. setContext does the start-up
 * bookkeeping (open count, first-open time, day streak and ad counters), so tests edit a store and
 * call it again to act out a new start. Timestamps come from daysAgo, which moves by calendar
 * days, so the day arithmetic under test works by calendar date.
 */
package app.game.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.lang.reflect.Field;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.PrefsStore;

/** AppPrefs jobs; MyApplication (the manifest's application) gives it its context at start. */
@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {
    /**
     * Milliseconds in 24 hours, used for the agreement and permission windows.
     */
    private static final long DAY = 86400000L;
    private Context app;
    private AppPrefs prefs;
    private PrefsStore store;
    private PrefsStore defaults;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = AppPrefs.getInstance();
        // Opened directly so that tests can seed and read the keys AppPrefs uses.
        store = PrefsStore.getStore(app, "100000", "100000");
        defaults = PrefsStore.getDefaultStore(app);
    }

    /** Same clock time n calendar days before now (local time). */
    private static long daysAgo(int n) {
        // Calendar keeps the clock time across a daylight-saving change, so the gap is not always
        // n times 24 hours.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -n);
        return c.getTimeInMillis();
    }

    @Test
    public void startCountsOpensAndKeepsTheFirstInstallTime() {
        // The application's start has already counted one open. That makes a new user, with a
        // first-open time that the getter returns.
        assertEquals("1", store.getString("AppOpenCount"));
        assertTrue(prefs.isNewuser());
        assertEquals("0", store.getString("HAIWAI_AD_SHOW"));
        assertFalse(prefs.isShowedAdFlage());
        String installed = store.getString("FIRST_OPPEN_TIME_01");
        assertEquals(Long.parseLong(installed), prefs.getApkInstallMillis());
        assertTrue(prefs.isNewUserWithTime());

        // The next start must keep a stored first-open time of 1000 while the open count rises to
        // 2.
        store.putString("FIRST_OPPEN_TIME_01", "1000");
        prefs.setContext(app);
        assertEquals("2", store.getString("AppOpenCount"));
        assertFalse(prefs.isNewuser());
        assertEquals(1000L, prefs.getApkInstallMillis());
        assertTrue(prefs.appUserTime() >= 0 && prefs.appUserTime() < 5);
    }

    @Test
    public void consecutiveDaysFollowCalendarDays() {
        // With the last open one calendar day ago and a streak of 2, the start extends the streak
        // to 3, writes it back and zeroes the daily push count.
        defaults.putString("PRE_OPEN_APP_TIME", String.valueOf(daysAgo(1)));
        defaults.putString("consecutiveDay", "2");
        defaults.putString("DAY_PUSH_COUNT", "2");
        prefs.setContext(app);
        assertEquals(3, prefs.consecutiveDay);
        assertEquals("3", defaults.getString("consecutiveDay"));
        assertEquals("0", defaults.getString("DAY_PUSH_COUNT"));
        assertTrue(prefs.isShowAppraise());
        // The appraise prompt stops showing once its end is saved.
        prefs.saveAooraiseEndState();
        assertFalse(prefs.isShowAppraise());

        // A three-day gap restarts the streak at 1.
        defaults.putString("PRE_OPEN_APP_TIME", String.valueOf(daysAgo(3)));
        prefs.setContext(app);
        assertEquals(1, prefs.consecutiveDay);

        // Same day: the ad counters come back from the store; an unreadable value restarts them.
        defaults.putString("PRE_OPEN_APP_TIME", String.valueOf(System.currentTimeMillis()));
        defaults.putString("AdShowCountInfo", "[1,2,3]");
        defaults.putString("AdClickCountInfo", "null");
        prefs.AdClickCountInfo = null; // as in a new process
        prefs.setContext(app);
        // It is still the same day, so the streak stays at 1.
        assertEquals(1, prefs.consecutiveDay);
        assertEquals("[1,2,3]", JSON.toJSONString(prefs.AdShowCountInfo));
        // Index 1 is counted, and index 5, which lies outside the three slots, is ignored, giving
        // [0,1,0].
        prefs.updateAdClickCount(1);
        prefs.updateAdClickCount(5);
        assertEquals("[0,1,0]", JSON.toJSONString(prefs.AdClickCountInfo));
    }

    @Test
    public void dayIntervalsCountCalendarDays() {
        long now = System.currentTimeMillis();
        // AppPrefs takes the later time first, giving 2, and gives -2 when the arguments are
        // swapped. The one-argument form measures up to now.
        assertEquals(2, AppPrefs.getDayInterval(now, daysAgo(2)));
        assertEquals(-2, AppPrefs.getDayInterval(daysAgo(2), now));
        assertEquals(1, AppPrefs.getDayInterval(daysAgo(1)));
        // DateDiffUtil takes the earlier time first and gives the same 2.
        assertEquals(2, DateUtilsHolder.DateDiffUtil.getDayInterval(daysAgo(2), now));

        // Installed two days ago: the user is no longer new by time, and isShowBMatrixDialog
        // returns true.
        store.putString("FIRST_OPPEN_TIME_01", String.valueOf(daysAgo(2)));
        assertEquals(2, AppPrefs.getDayIntervalWithAppInstallTime());
        assertFalse(prefs.isNewUserWithTime());
        assertTrue(prefs.isShowBMatrixDialog());
        assertFalse(prefs.isNewDay());
        // A flag from yesterday makes it a new day until updateDayTimeFlag stamps today.
        store.putString("TIME_DAY_FLAG", String.valueOf(daysAgo(1)));
        assertTrue(prefs.isNewDay());
        prefs.updateDayTimeFlag();
        assertFalse(prefs.isNewDay());

        assertTrue(prefs.isAllowRequstGameList());
        // Recording a game-list request blocks the next one.
        prefs.updateRequstGameListTime();
        assertFalse(prefs.isAllowRequstGameList());
    }

    @Test
    public void nextDayKeepFlagIsSavedOnTheDayAfterInstall() {
        // On the install day nothing is saved under keep_send_0. One day after install,
        // keep_send_1 is saved as 1.
        prefs.checkNextDayKeep();
        assertNull(store.getString("keep_send_0"));
        store.putString("FIRST_OPPEN_TIME_01", String.valueOf(daysAgo(1)));
        prefs.checkNextDayKeep();
        assertEquals("1", store.getString("keep_send_1"));
    }

    @Test
    public void miniGameVersionDecidesTheUpdate() {
        // Without a stored version, no update is asked for. After a version is stored, only a
        // different non-null version asks for one.
        assertFalse(prefs.isNeedUpdateMinigame("g1", "2"));
        prefs.setGameVersion("g1", "1");
        assertEquals("1", prefs.getGameVersion("g1"));
        assertFalse(prefs.isNeedUpdateMinigame("g1", "1"));
        assertTrue(prefs.isNeedUpdateMinigame("g1", "2"));
        assertFalse(prefs.isNeedUpdateMinigame("g1", null));

        // Any MD5 string other than the saved one, or having none saved, asks for an install
        // update.
        assertTrue(prefs.isNeedUpdateInstall(app, "m1"));
        prefs.saveGameMd5(app, "m1");
        assertFalse(prefs.isNeedUpdateInstall(app, "m1"));
        assertTrue(prefs.isNeedUpdateInstall(app, "m2"));
    }

    @Test
    public void collectTogglesAFavourite() {
        // Registered first so the favourite can be saved with its real name and URL.
        GameDataFacade.getInstance().addGameInfo(new GameInfo("fav1", "Fav", "p.png", "https://x/fav1.zip", "3"));
        assertFalse(prefs.isGameCollect("fav1"));
        assertTrue(prefs.CollectGameOrDisCollect("fav1"));
        assertTrue(prefs.isGameCollect("fav1"));
        // An unknown name is also collected, and it comes first in the saved array, before fav1.
        assertTrue(prefs.CollectGameOrDisCollect("other"));
        JSONArray saved = JSON.parseArray(store.getString("collect"));
        assertEquals("other", saved.getJSONObject(0).getString("game_name"));
        assertEquals("Fav", saved.getJSONObject(1).getString("real_name"));
        assertEquals("https://x/fav1.zip", saved.getJSONObject(1).getString("down_url"));

        // Collecting fav1 again removes it and returns false, while other stays.
        assertFalse(prefs.CollectGameOrDisCollect("fav1"));
        assertFalse(prefs.isGameCollect("fav1"));
        assertTrue(prefs.isGameCollect("other"));
    }

    @Test
    public void agreementAndPermissionsWaitTheirWindows() {
        assertFalse(prefs.isConfirmUserAgreement());
        prefs.saveUserAgreementStaus();
        assertTrue(prefs.isConfirmUserAgreement());

        assertTrue(prefs.isAllowAgainShowUserAgreement());
        prefs.saveRejectUserAgreementTime();
        assertFalse(prefs.isAllowAgainShowUserAgreement());
        long now = System.currentTimeMillis();
        // The retry window is one day: a minute short is refused, and a second over is allowed.
        store.putString("saveRejectUserAgreementTime", String.valueOf(now - DAY + 60000));
        assertFalse(prefs.isAllowAgainShowUserAgreement());
        store.putString("saveRejectUserAgreementTime", String.valueOf(now - DAY - 1000));
        assertTrue(prefs.isAllowAgainShowUserAgreement());

        assertTrue(prefs.isAllowAgainRequestPermissions());
        prefs.saveRequestPermissionsTime();
        assertFalse(prefs.isAllowAgainRequestPermissions());
        // Permission requests use a two-day window, checked the same way on both sides.
        store.putString("saveRequestPermissionsTime", String.valueOf(now - 2 * DAY + 60000));
        assertFalse(prefs.isAllowAgainRequestPermissions());
        store.putString("saveRequestPermissionsTime", String.valueOf(now - 2 * DAY - 1000));
        assertTrue(prefs.isAllowAgainRequestPermissions());

        assertFalse(prefs.isSendAdIds());
        prefs.saveSendAdIdsStatus();
        assertTrue(prefs.isSendAdIds());
    }

    @Test
    public void vipFlagsAndAutoLogin() {
        assertFalse(prefs.getIsVip());
        prefs.setVip(true);
        assertTrue(prefs.getIsVip());
        prefs.setVip(false);
        assertFalse(prefs.getIsVip());

        long nowS = System.currentTimeMillis() / 1000L;
        // vipEndTime is in seconds, and an end time an hour ahead is not enough without a login
        // openId.
        store.putString("vipEndTime", String.valueOf(nowS + 3600));
        assertFalse(prefs._getIsVipReal());
        store.putString("login", "{\"openId\":\"o1\"}");
        assertEquals("o1", prefs.getLoginOpenId());
        assertTrue(prefs._getIsVipReal());
        assertTrue(prefs.getIsVip());
        assertTrue(prefs.getIsEducationVip());
        // Ten seconds past the end clears both flags. setEducationVip then sets the education flag
        // on its own.
        store.putString("vipEndTime", String.valueOf(nowS - 10));
        assertFalse(prefs.getIsVip());
        assertFalse(prefs.getIsEducationVip());
        prefs.setEducationVip(true);
        assertTrue(prefs.getIsEducationVip());

        // The auto-login flag is read under the name it is written under.
        assertFalse(prefs.IsMiAutoLogin());
        prefs.setMiAutoLoginEnble(true);
        assertTrue(prefs.IsMiAutoLogin());
        prefs.setMiAutoLoginEnble(false);
        assertFalse(prefs.IsMiAutoLogin());
    }

    @Test
    public void playInfoListsGamesAndGivesUpTheOldestPath() {
        assertEquals("[]", prefs.getGamePlayInfo());
        assertNull(prefs.getDeleGamePath());
        store.putString("GAME_PLAY_INFO", "[{\"gameId\":\"a\",\"playTime\":1},{\"gameId\":\"b\",\"playTime\":2}]");
        // Play info lists the game ids. Each getDeleGamePath call returns the files-dir games path
        // of a (first in the list and lowest playTime) and drops that entry, so the calls walk a,
        // then b, then null.
        assertEquals("[\"a\",\"b\"]", prefs.getGamePlayInfo());
        String games = app.getFilesDir().getPath() + "/games/";
        assertEquals(games + "a", prefs.getDeleGamePath());
        assertEquals("[\"b\"]", prefs.getGamePlayInfo());
        assertEquals(games + "b", prefs.getDeleGamePath());
        assertNull(prefs.getDeleGamePath());
    }

    @Test
    public void dayPlayInfoIsPushedOncePerDayForTheFirstThreeDays() {
        // Day 0 is allowed once, so a second call that day is refused. Day 2 is still inside the
        // window, and day 3 is past it.
        assertTrue(prefs.isAllwoPushDayPlayInfo(0));
        assertFalse(prefs.isAllwoPushDayPlayInfo(0));
        assertTrue(prefs.isAllwoPushDayPlayInfo(2));
        assertFalse(prefs.isAllwoPushDayPlayInfo(3));
    }

    @Test
    public void quietDownloadsAreAppended() {
        prefs.updateQuietDownloadOkList("a");
        prefs.updateQuietDownloadOkList("b");
        prefs.updateQuietDownloadOkList("a");
        // Duplicates stay, in call order.
        assertEquals("[\"a\",\"b\",\"a\"]", store.getString("QuietDownloadOkList"));
    }

    @Test
    public void defaultGameListComesFromHistory() throws Exception {
        // Clears the private static singleton so the facade starts with no games.
        Field f = GameDataFacade.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        prefs.InitDefaultList();
        assertEquals(0, GameDataFacade.getInstance().getGameList().size());
        // InitDefaultList loads the history entry, which can then be found by name for its version
        // and by download URL for its id.
        store.putString("history", "[{\"game_name\":\"h1\",\"real_name\":\"H\",\"down_url\":\"https://x/h1.zip\",\"version\":\"4\"}]");
        prefs.InitDefaultList();
        assertEquals("4", GameDataFacade.getInstance().getVersion("h1"));
        assertEquals("h1", GameDataFacade.getInstance().getAppId("https://x/h1.zip"));
    }

    @Test
    public void useTimeAndDurationAddUp() {
        prefs.statisticalsDuration(5);
        prefs.statisticalsDuration(3);
        // Duration is a running total: 5 + 3 = 8.
        assertEquals("8", store.getString("Duration"));

        // Each onStop adds the tracker's elapsed 10 to the day's use time and stamps today's date.
        // Two stops make 20, and adding the current 10 makes 30.
        UseTimeTracking.UseTimeTracker.getInstance().elapsed = 10;
        prefs.onStop();
        assertEquals(AppPrefs.dateString(), defaults.getString("AppUseTimeDate"));
        prefs.onStop();
        assertEquals(20, prefs.getAppUseTime());
        assertEquals(30, prefs.getAppUseTimeAddCurrentTime());
        // onStop also stored the pre-open time that the getter returns.
        assertEquals(prefs.getPreOpenAppTime(), Long.parseLong(defaults.getString("PRE_OPEN_APP_TIME")));
    }
}
