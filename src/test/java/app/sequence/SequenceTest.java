/*
 * Checks the lazy sequence adapters and IterableWrapper. FilteringSequence keeps or drops matches
 * according to its boolean flag. PredicateSequence stops at the first failing element, and
 * MappingSequence converts every element. IterableWrapper turns either a Sequence (mode 0) or an
 * Action returning an iterator (mode 2) into a plain Iterable. The two helpers build a Sequence
 * from fixed integers and drain any Iterable into a list, so each result is compared against an
 * expected List.
 */
package app.sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import app.functions.Action;
import app.functions.BooleanPredicate;
import app.lazy.PredicateSequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

/** The kotlin.sequences pieces: filter, filterNot, takeWhile, map, asIterable, Iterable { }. */
public class SequenceTest {

    private static Sequence of(Integer... items) {
        // Each call returns a fresh iterator over the same items. That lets one Sequence be walked
        // several times by the assertions below.
        return () -> List.of(items).iterator();
    }

    private static List<Object> toList(Iterable<?> iterable) {
        List<Object> out = new ArrayList<>();
        for (Object o : iterable) {
            out.add(o);
        }
        return out;
    }

    @Test
    public void sequenceOperationsYieldTheRightElementsLazily() {
        Sequence numbers = of(2, 4, 5, 6, 7);
        // With the flag true, the even numbers 2, 4 and 6 pass. With false, the same predicate
        // keeps the rest, 5 and 7.
        assertEquals(List.of(2, 4, 6), toList(new IterableWrapper(new FilteringSequence(numbers, true, n -> (Integer) n % 2 == 0), 0)));
        assertEquals(List.of(5, 7), toList(new IterableWrapper(new FilteringSequence(numbers, false, n -> (Integer) n % 2 == 0), 0)));
        BooleanPredicate even = n -> (Integer) n % 2 == 0;
        // Iteration ends at 5, the first odd number, so 6 never appears even though it is even.
        assertEquals(List.of(2, 4), toList(new IterableWrapper(new PredicateSequence(numbers, even), 0)));
        assertEquals(List.of("2", "4", "5", "6", "7"), toList(new IterableWrapper(new MappingSequence(numbers, n -> String.valueOf(n)), 0)));
        // EmptySequence.EMPTY.sequenceAt(3) must yield no elements.
        assertEquals(List.of(), toList(new IterableWrapper(EmptySequence.EMPTY.sequenceAt(3), 0)));

        // Mode 2: each iterator() asks the action again.
        int[] calls = {0};
        Action supplier = () -> {
            calls[0]++;
            return List.of("a").iterator();
        };
        IterableWrapper wrapped = new IterableWrapper(supplier, 2);
        assertEquals(List.of("a"), toList(wrapped));
        assertEquals(List.of("a"), toList(wrapped));
        // Two traversals of one wrapper must produce two action calls. Reusing the first iterator
        // would leave the second list empty and the count at 1.
        assertEquals(2, calls[0]);

        // next() without hasNext() looks ahead itself; the end throws.
        Iterator<?> it = new FilteringSequence(numbers, true, n -> (Integer) n > 5).iterator();
        // next is called without hasNext, so it must skip 2, 4 and 5 itself to reach 6.
        assertEquals(6, it.next());
        assertEquals(7, it.next());
        assertFalse(it.hasNext());
        try {
            it.next();
            fail();
        } catch (NoSuchElementException expected) {
        }
        try {
            // The iterator does not support removing elements.
            it.remove();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }
}
