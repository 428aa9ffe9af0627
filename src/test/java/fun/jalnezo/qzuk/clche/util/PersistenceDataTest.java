/*
 * Checks PersistenceData's stored install time, its new-user test and once-only flags, all kept in
 * the LocalStorageHelp store that setUp resets, and its calendar-day arithmetic on local-time
 * timestamps.
 */
package fun.jalnezo.qzuk.clche.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersistenceDataTest {
    private PersistenceData data;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        LocalStorageHelp.getInstance(context, new String("reset"), "0");
        data = PersistenceData.getInstance();
        data.setContext(context);
    }

    @Test
    public void installTimeIsStoredOnceAndFirstEventsFireOnce() throws Exception {
        long before = System.currentTimeMillis();
        long firstAnswer = data.getApkInstallMillis();
        // The sleep lets the clock move on, so a call that read the clock again would return a
        // larger value; equal answers show that the first one was stored.
        Thread.sleep(5);
        long installed = data.getApkInstallMillis();
        // The stored time lies between the moment before the first call and that call's own
        // answer.
        assertTrue(installed >= before && installed <= firstAnswer);
        assertEquals(installed, data.getApkInstallMillis());
        // Today is the same calendar day as the stored install time, so the user counts as new.
        assertTrue(data.isNewUserWithTime());

        assertTrue(data.isAllowSendFirstClickAdEvent());
        // Each save call uses up its flag: the event is allowed once before the save and refused
        // after it.
        data.savaeFirstClickAdFlag();
        assertFalse(data.isAllowSendFirstClickAdEvent());
        assertTrue(data.isAllowSendFirstShowAdEvent());
        data.savaeFirstShowAdFlag();
        assertFalse(data.isAllowSendFirstShowAdEvent());
        assertFalse(data.isGetUserAgeed());
        data.saveGetUserAgeStatus();
        assertTrue(data.isGetUserAgeed());
    }

    @Test
    public void dayIntervalCountsCalendarDaysStartMinusEnd() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long lateEvening = format.parse("2024-03-01 23:50").getTime();
        long nextMorning = format.parse("2024-03-02 00:30").getTime();
        long weekLater = format.parse("2024-03-08 12:00").getTime();

        // The two times are 40 minutes apart but on either side of midnight, so the interval is 1
        // day. The result is the first argument minus the second, hence -1 when they are swapped.
        assertEquals(1, PersistenceData.getDayInterval(nextMorning, lateEvening));
        assertEquals(-1, PersistenceData.getDayInterval(lateEvening, nextMorning));
        // From the late evening to noon a week later is 7 calendar days, though under 7 × 24
        // hours.
        assertEquals(7, PersistenceData.getDayInterval(weekLater, lateEvening));
        // timeToStamp reads a string with seconds in the same local zone as the formatter, so both
        // give the same millis.
        assertEquals(PersistenceData.timeToStamp("2024-03-01 23:50:00"), lateEvening);
    }
}
