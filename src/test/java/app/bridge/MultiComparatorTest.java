/*
 * Sorts EntryList values with MultiComparator(0): by timestamp first, then entry by entry by name
 * and then value, with a list that is a prefix of another sorting first.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.tuples.NamedValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class MultiComparatorTest {

    @Test
    public void entryListsOrderByTimestampThenEntries() {
        MultiComparator comparator = new MultiComparator(0);
        EntryList early = new EntryList(0L, List.of());
        // 3e9 ms apart: more than an int holds.
        EntryList late = new EntryList(3_000_000_000L, List.of());
        // Cast to int, the difference 3000000000 would become -1294967296 and flip the sign, so
        // this order holds only if timestamps are compared as longs.
        assertTrue(comparator.compare(early, late) < 0);
        assertTrue(comparator.compare(late, early) > 0);

        EntryList a1 = new EntryList(5L, List.of(new NamedValue("a", "1")));
        EntryList a2 = new EntryList(5L, List.of(new NamedValue("a", "2")));
        EntryList a1b2 = new EntryList(5L, List.of(new NamedValue("a", "1"), new NamedValue("b", "2")));
        EntryList b0 = new EntryList(5L, List.of(new NamedValue("b", "0")));
        List<EntryList> lists = new ArrayList<>(Arrays.asList(late, b0, a1b2, a2, a1, early));
        Collections.sort(lists, comparator);
        // At timestamp 5, a1 comes before a1b2 as its prefix, a1b2 before a2 on the value 1 < 2,
        // and a2 before b0 because name a < b is checked before values.
        assertEquals(Arrays.asList(early, a1, a1b2, a2, b0, late), lists);
        // Distinct objects with equal timestamp and entries compare as 0.
        assertEquals(0, comparator.compare(a1, new EntryList(5L, List.of(new NamedValue("a", "1")))));
    }
}
