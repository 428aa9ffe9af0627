/*
 * Covers local push. PushManager's hourly work ticks the game's JavaScript with the local hour
 * and, at 8, posts a reminder. pushWithId posts a notification from the push list, at most one per
 * 5 s and two per day, within set hour windows. Its intent reopens GameActivity2 and sends the
 * game to the screen named by its opens value. Statics in PushManager, WorkManager, the JS bridge
 * and analytics are reset before each test. The local hour is set by replacing the default time
 * zone, which is restored after each test.
 */
package org.cocos2dx.javascript.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.work.WorkManager;

import app.game.GameActivity2;
import app.game.MyApplication;

import com.alibaba.fastjson.JSON;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import storage.PrefsStore;

/** Local push: hourly worker, notifications, daily limits and opening a notification. */
@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {

    /**
     * The zone in force before the test; restoreZone puts it back so the zones from setHour do not
     * carry into later tests.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        // As in a process WorkManager starts for the worker: nothing but the application has run.
        // The work the application's start queued is dropped with its WorkManager.
        Field wm = WorkManager.class.getDeclaredField("instance");
        wm.setAccessible(true);
        Object started = wm.get(null);
        if (started != null) {
            Field main = WorkManager.class.getDeclaredField("main");
            main.setAccessible(true);
            ((Handler) main.get(started)).removeCallbacksAndMessages(null);
        }
        wm.set(null, null);
        // PushManager keeps its push list, daily count and last-send time in static fields;
        // clearing them starts each test with no push sent today.
        PushManager.jsonArray = null;
        PushManager.jsonObject = null;
        PushManager.dayPushCount = 0;
        PushManager.beforSendTime = 0;
        Cocos2dxJavascriptJavaBridge.evaluated.clear();
        FirebaseAnalytics.loggedEvents.clear();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * The app reads the wall clock, so the local hour is set through the default time zone: one
     * whose offset makes it hour:30 there now.
     */
    private static void setHour(int hour) {
        long now = System.currentTimeMillis();
        // The offset is the wanted local time of day minus the UTC time of day. Example: at UTC
        // 14:00 with hour 9, 9:30 is 34,200,000 ms and 14:00 is 50,400,000 ms, giving -16,200,000
        // (UTC-4:30), so local time reads 9:30. Aiming at half past leaves half an hour on either
        // side before the hour changes.
        long offset = (hour * 3600_000L + 1800_000L) - (now % 86_400_000L);
        // Folds the offset into the range -12 h to +12 h. Adding a day and 12 h before the modulo
        // keeps the value non-negative for Java's %. In the example, -16,200,000 becomes
        // 113,400,000, then 27,000,000, then -16,200,000 again.
        offset = ((offset % 86_400_000L) + 86_400_000L + 43_200_000L) % 86_400_000L - 43_200_000L;
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "test"));
        // Guards the arithmetic: a calendar in the new default zone must read the wanted hour.
        assertEquals(hour, Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
    }

    /**
     * Picks the hour-tick scripts out of everything the bridge evaluated, keeping their order.
     */
    private static List<String> hourTicks() {
        List<String> ticks = new ArrayList<>();
        for (String js : Cocos2dxJavascriptJavaBridge.evaluated) {
            if (js.contains("onHourTick")) {
                ticks.add(js);
            }
        }
        return ticks;
    }

    private static NotificationManager notifications() {
        return (NotificationManager) MyApplication.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static String dayPushCountSaved() {
        return PrefsStore.getDefaultStore(MyApplication.appContext).getString("DAY_PUSH_COUNT");
    }

    @Test
    public void hourlyWorkIsUniqueAndTicksTheGame() {
        setHour(9);
        PushManager.initWorks();
        shadowOf(Looper.getMainLooper()).idle();
        // A second initWorks before idling still yields a single tick at 9, so the work is not
        // queued twice.
        PushManager.initWorks();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("window.onHourTick && window.onHourTick(9);"), hourTicks());

        setHour(10);
        // An hour later, with the clock set to 10, the periodic work runs again and passes 10.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        assertEquals(List.of("window.onHourTick && window.onHourTick(9);",
                "window.onHourTick && window.onHourTick(10);"), hourTicks());
        // Hour ticks log no analytics events.
        assertTrue(FirebaseAnalytics.loggedEvents.isEmpty());
    }

    @Test
    public void workerAtEightPostsTheReminderWithoutAnActivity() {
        setHour(8);
        PushManager.initWorks();
        // No activity is started: the worker posts the notification using the application context
        // alone.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(FirebaseAnalytics.loggedEvents.isEmpty());
        List<Notification> shown = shadowOf(notifications()).getAllNotifications();
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).extras.getString(Notification.EXTRA_TITLE).length() > 0);
        // The day's push count is saved in the prefs store as a string, here "1" after one push.
        assertEquals("1", dayPushCountSaved());
    }

    @Test
    public void pushWithIdPostsAThrottledNotificationThatOpensTheGame() {
        setHour(12);
        GameActivity2 game = Robolectric.buildActivity(GameActivity2.class).setup().get();

        // Id "13" gives the daily sign-in notification with opens 2, on a channel that exists once
        // the post is made.
        PushManager.pushWithId("13");
        Notification n = shadowOf(notifications()).getNotification(0);
        assertEquals("yywl_channel_001", n.getChannelId());
        assertNotNull(notifications().getNotificationChannel("yywl_channel_001"));
        assertEquals("Daily sign-in", n.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(GameActivity2.class.getName(), open.getComponent().getClassName());
        assertEquals("Daily sign-in", open.getStringExtra("title"));
        assertEquals("Sign in today to keep your streak.", open.getStringExtra("messageBody"));
        assertEquals(2, open.getIntExtra("opens", -1));
        assertEquals("1", dayPushCountSaved());

        // Within 5 s a second push is dropped.
        PushManager.pushWithId("4");
        assertEquals("Daily sign-in", shadowOf(notifications()).getNotification(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("1", dayPushCountSaved());

        // Opening the notification: opens 2 loads the sign system.
        Cocos2dxJavascriptJavaBridge.evaluated.clear();
        game.finish();
        // Launching the game with the notification's intent makes it read opens 2 and evaluate the
        // sign-system script.
        Robolectric.buildActivity(GameActivity2.class, open).setup();
        assertEquals(List.of("_SH_G && _SH_G.load_sign_system(cc.find('Canvas'), cc.v2(0,0))"),
                Cocos2dxJavascriptJavaBridge.evaluated);

        // 5 s later (the app reads the wall clock: the last push is moved into the past).
        PushManager.beforSendTime -= 5001;
        PushManager.pushWithId("4");
        assertNotEquals("Daily sign-in", shadowOf(notifications()).getNotification(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("2", dayPushCountSaved());
        // The day's count is now 2, the limit, so no further push is allowed today.
        assertFalse(PushManager.isAllowPush());

        // An id matches whole: with only "13" in the list, "3" posts nothing.
        String shown = shadowOf(notifications()).getNotification(0).extras.getString(Notification.EXTRA_TITLE);
        PushManager.jsonArray = JSON.parseArray("[{\"ID\":\"13\",\"title\":\"t13\",\"body\":\"b\",\"opens\":0}]");
        // The list is replaced so that it holds only "13", and the 5 s window is moved into the
        // past again.
        PushManager.beforSendTime -= 5001;
        PushManager.pushWithId("3");
        assertEquals(shown, shadowOf(notifications()).getNotification(0).extras.getString(Notification.EXTRA_TITLE));

        // Other targets: opens 4 is the shop, 3 and none only log.
        Cocos2dxJavascriptJavaBridge.evaluated.clear();
        PushManager.checkLaunchIntent(new Intent().putExtra("opens", 4));
        PushManager.checkLaunchIntent(new Intent().putExtra("opens", 3));
        PushManager.checkLaunchIntent(new Intent());
        // Only opens 4 evaluates a script; opens 3 and an intent without opens add nothing.
        assertEquals(List.of("_DIY_G.into_new_shop();"), Cocos2dxJavascriptJavaBridge.evaluated);
    }

    @Test
    public void pushesAreAllowedInTheDayWindowsUpToTwice() {
        int[] hours = {7, 8, 10, 11, 12, 14, 15, 17, 18, 20, 21, 22, 23};
        // At half past each hour: 8, 10, 12, 14, 18 and 20 to 22 are allowed; 7, 11, 15, 17 and 23
        // are refused.
        boolean[] allowed = {false, true, true, false, true, true, false, false, true, true, true, true, false};
        for (int i = 0; i < hours.length; i++) {
            setHour(hours[i]);
            assertEquals("hour " + hours[i], allowed[i], PushManager.isAllowPush());
        }
        setHour(12);
        // At an allowed hour, one push already sent still allows another; two sent refuses the
        // rest of the day.
        PushManager.dayPushCount = 1;
        assertTrue(PushManager.isAllowPush());
        PushManager.dayPushCount = 2;
        assertFalse(PushManager.isAllowPush());
    }
}
