/*
 * Tests RepeatingTask on the main looper. Each run invokes its block and posts itself again 1000
 * ms later through the MainThreadHandler. Disposing a RunnableDisposable built on a
 * HandlerDispatcher over the same handler removes the pending post and ends the repetition.
 */
package app.timer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.threading.HandlerDispatcher;
import app.threading.RunnableDisposable;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RepeatingTaskTest {

    @Test
    public void repeatsOnTheMainThreadUntilItsPostIsRemoved() {
        MainThreadHandler main = new MainThreadHandler();
        int[] runs = {0};
        RepeatingTask task = new RepeatingTask(main, 1000, () -> {
            runs[0]++;
            if (runs[0] == 2) {
                throw new IllegalStateException("a failing run");
            }
            return null;
        });
        // The first run is called directly and happens at once. Every later run comes from the
        // looper.
        task.run();
        assertEquals(1, runs[0]);
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        } catch (IllegalStateException expected) {
            // The second run throws; it had already rescheduled itself.
        }
        // Run 1 happened at 0 ms and run 2 threw at 1000 ms. Runs 3 and 4 fall at 2000 and 3000
        // ms, giving four runs when the clock stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(4, runs[0]);

        // The coroutine dispatcher's disposable removes the pending post.
        new RunnableDisposable(new HandlerDispatcher(main.handler), task).dispose();
        // Five more seconds with no new run shows the pending post was removed, not just delayed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(4, runs[0]);
    }
}
