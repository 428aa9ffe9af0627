/*
 * Tests CacheTickTask in two roles. Wrapping a LoadingRunnable, one run removes the loading
 * overlay that LoadingDialog added to its container. Wrapping the TickScheduler singleton, a run
 * counts elapsed time when the scheduler is inactive, while the scheduler's own timer delivers
 * ticks to callbacks added with register. The static instance is reset before and after, so
 * getInstance builds a fresh scheduler with its own timer.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import app.options.LoadingDialog;
import app.options.LoadingRunnable;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TickTaskTest {

    @Test
    public void loadingOverlayIsDismissedFromTheTimerTask() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        LoadingDialog dialog = new LoadingDialog(activity, container);
        // The dialog attaches its view as soon as it is constructed, so the container is not empty
        // before dismissal.
        assertTrue(container.getChildCount() > 0);

        // What LoadingRunnable kind 0 schedules 2 s after the launch.
        new CacheTickTask(new LoadingRunnable(dialog, 0), 1).run();
        assertTrue(dialog.dismissed);
        // Dismissal removes the overlay view as well as setting the flag, leaving the container
        // with no children.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void schedulerTicksEverySecondAndRunsRegisteredCallbacks() throws Exception {
        // Clearing the static field forces getInstance to create a new scheduler, and a new timer,
        // for this test.
        TickScheduler.instance = null;
        TickScheduler scheduler = TickScheduler.getInstance();
        try {
            assertSame(scheduler, TickScheduler.getInstance());
            CountDownLatch first = new CountDownLatch(1);
            CountDownLatch second = new CountDownLatch(2);
            // register returns ids counting up from 0 in registration order.
            assertEquals(0, scheduler.register(first::countDown));
            assertEquals(1, scheduler.register(second::countDown));
            // Ticks come at once and then every 1000 ms.
            assertTrue(second.await(5, TimeUnit.SECONDS));
            synchronized (scheduler) {
                assertTrue(scheduler.tickCount >= 2);
                // elapsed stays 0 while the scheduler is active, even after two or more ticks.
                assertEquals(0, scheduler.elapsed);
            }

            // A tick while inactive also counts elapsed.
            synchronized (scheduler) {
                scheduler.active = false;
            }
            // This tick is run by hand on the test thread instead of being waited for from the
            // timer.
            new CacheTickTask(scheduler, 0).run();
            synchronized (scheduler) {
                assertTrue(scheduler.elapsed >= 1);
            }
        } finally {
            // The timer is cancelled in finally, so a failed assertion does not leave a ticking
            // thread behind for later tests.
            scheduler.timer.cancel();
            TickScheduler.instance = null;
        }
    }
}
