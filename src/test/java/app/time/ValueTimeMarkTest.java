/*
 * Checks ValueTimeMark.compareTo near the limits of long, and the static durationUntil. Marks
 * whose difference does not fit in a long must still compare by value. Long.MAX_VALUE and
 * Long.MIN_VALUE act as the highest and lowest possible marks.
 */
package app.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** kotlin.time's ValueTimeMark: ordering with saturation and infinite marks. */
public class ValueTimeMarkTest {

    @Test
    public void marksCompareSaturatingAndInfiniteMarksStayInfinite() {
        assertTrue(new ValueTimeMark(5).compareTo(new ValueTimeMark(7)) < 0);
        assertEquals(0, new ValueTimeMark(7).compareTo(new ValueTimeMark(7)));
        // The plain difference would overflow and flip the sign.
        assertTrue(new ValueTimeMark(Long.MAX_VALUE - 10).compareTo(new ValueTimeMark(Long.MIN_VALUE + 10)) > 0);
        assertTrue(new ValueTimeMark(Long.MIN_VALUE + 10).compareTo(new ValueTimeMark(Long.MAX_VALUE - 10)) < 0);
        assertTrue(new ValueTimeMark(Long.MAX_VALUE).compareTo(new ValueTimeMark(1)) > 0);
        assertTrue(new ValueTimeMark(1).compareTo(new ValueTimeMark(Long.MAX_VALUE)) < 0);
        // Long.MIN_VALUE sorts below every finite mark, including 1.
        assertTrue(new ValueTimeMark(1).compareTo(new ValueTimeMark(Long.MIN_VALUE)) > 0);
        // Two equal infinite marks compare as 0 rather than being left unordered.
        assertEquals(0, new ValueTimeMark(Long.MIN_VALUE).compareTo(new ValueTimeMark(Long.MIN_VALUE)));

        // Time elapsed since a mark saturates; an infinite mark gives the opposite infinity.
        assertEquals(Long.MAX_VALUE, ValueTimeMark.durationUntil(Long.MIN_VALUE + 1));
        // The MAX_VALUE mark is infinite, so the answer is MIN_VALUE itself, not a clamped
        // difference.
        assertEquals(Long.MIN_VALUE, ValueTimeMark.durationUntil(Long.MAX_VALUE));
    }
}
