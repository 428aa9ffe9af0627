/*
 * Checks SortComparator in two modes, plus the list that OrderedEntryStore hands to its onSorted
 * callback. Mode 1 orders play-info maps by playTime ascending, whether the value arrives as a
 * JSON number or a quoted string; maps without a time come first. Mode 2 orders integers in
 * descending order. The store test adds entries keyed by NamedValue and checks the sorted name and
 * report pairs.
 */
package app.sorting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.error.ErrorReport;
import app.tuples.NamedValue;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class SortingTest {

    /** GAME_PLAY_INFO as GameManager.runGame reads it back: fastjson HashMaps, playTime Integer or Long. */
    private static ArrayList<HashMap> playInfo(String json) {
        // Each array element is serialised again and reparsed as a HashMap instead of being kept
        // as the parsed object. The comparator therefore sees the same map type the game code
        // reads back.
        ArrayList<HashMap> list = new ArrayList<>();
        for (Object o : JSON.parseArray(json)) {
            list.add(JSON.parseObject(JSON.toJSONString(o), HashMap.class));
        }
        return list;
    }

    @Test
    public void playInfoSortsByAscendingPlayTime() {
        // Both 200 and 100 fit in an int, so this first case compares Integer values, and b with
        // 100 must come first.
        ArrayList<HashMap> two = playInfo("[{\"gameId\":\"a\",\"playTime\":200},{\"gameId\":\"b\",\"playTime\":100}]");
        Collections.sort(two, new SortComparator(1));
        assertEquals("b", two.get(0).get("gameId"));
        assertEquals("a", two.get(1).get("gameId"));

        // Many games played in the same millisecond (and one entry without a time): the sort must
        // neither throw nor misorder. Entries without playTime come first.
        StringBuilder json = new StringBuilder("[");
        long[] times = {1700000000001L, 1700000000000L, 1700000000002L};
        // Sixty-four entries are enough to put Collections.sort on its merging path, where an
        // inconsistent comparator can make it throw.
        for (int i = 0; i < 64; i++) {
            json.append("{\"gameId\":\"g").append(i).append("\",\"playTime\":")
                    .append(i % 7 == 3 ? "\"" + times[i % 3] + "\"" : String.valueOf(times[(i * 5) % 3])).append("},");
        }
        json.append("{\"gameId\":\"none\"}]");
        ArrayList<HashMap> many = playInfo(json.toString());
        Collections.sort(many, new SortComparator(1));
        assertEquals("none", many.get(0).get("gameId"));
        // The loop starts at index 2, so index 0, the untimed entry, is never parsed. Calling
        // toString lets one parse handle both string and numeric values.
        for (int i = 2; i < many.size(); i++) {
            long before = Long.parseLong(many.get(i - 1).get("playTime").toString());
            long after = Long.parseLong(many.get(i).get("playTime").toString());
            assertTrue("order at " + i, before <= after);
        }
        SortComparator comparator = new SortComparator(1);
        // Indexes 1 and 2 both hold the smallest time, 1700000000000. Many entries get that time
        // (i % 3 == 1 as strings, i % 3 == 2 as numbers), so equal times must compare as 0.
        assertEquals(0, comparator.compare(many.get(1), many.get(2)));
        // Two nulls also compare as equal instead of throwing.
        assertEquals(0, comparator.compare(null, null));
    }

    @Test
    public void otherKindsOrderNumbersDescendingAndErrorsByNameAndMessage() {
        List<Integer> numbers = new ArrayList<>(Arrays.asList(3, 10, 1));
        // Mode 2 reverses the natural order: 3, 10, 1 becomes 10, 3, 1.
        Collections.sort(numbers, new SortComparator(2));
        assertEquals(Arrays.asList(10, 3, 1), numbers);

        OrderedEntryStore store = new OrderedEntryStore(arg -> arg);
        store.entries.put(new NamedValue("net", "k1"), new ErrorReport("timeout"));
        store.entries.put(new NamedValue("db", "k2"), new ErrorReport("locked"));
        store.entries.put(new NamedValue("net", "k3"), new ErrorReport("reset"));
        List<?>[] sorted = new List<?>[1];
        // The callback stores the list it receives, so the assertions can inspect it after
        // sortAndNotify returns.
        store.onSorted = list -> sorted[0] = (List<?>) list;
        store.sortAndNotify();
        // The expected list pairs each name with its ErrorReport, ordered by name and then by
        // message. db/locked comes first, then the two net entries with reset before timeout.
        assertEquals(Arrays.asList(new NamedValue("db", store.entries.get(new NamedValue("db", "k2"))),
                new NamedValue("net", store.entries.get(new NamedValue("net", "k3"))),
                new NamedValue("net", store.entries.get(new NamedValue("net", "k1")))), sorted[0]);
        // The store itself keeps insertion order.
        assertEquals("k1", ((NamedValue) store.entries.keySet().iterator().next()).value);
        assertFalse(sorted[0].isEmpty());
    }
}
