/*
 * Keeps entries in insertion order in a LinkedHashMap keyed by NamedValue with ErrorReport values.
 * sortAndNotify copies each entry into a NamedValue of the key's name and the report, sorts the
 * copies with SortComparator kind 0 (the name and report message compared as one joined string),
 * and hands the sorted list to onSorted when it is set.
 */
package app.sorting;

import app.error.ErrorReport;

import app.timer.TimerFunction;

import app.functions.UnaryFunction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.tuples.NamedValue;

import app.collections.CollectionUtils;
import app.collections.Maps;

public final class OrderedEntryStore {
    public final LinkedHashMap entries;
    public UnaryFunction onSorted;
    public final UnaryFunction keyMapper;
    public Map extras;

    public OrderedEntryStore(TimerFunction keyMapper) {
        this.keyMapper = keyMapper;
        this.entries = new LinkedHashMap();
        this.extras = Maps.EMPTY;
    }

    public final void sortAndNotify() {
        // Sized to the entry count so the copy needs no resizing.
        ArrayList pairs = new ArrayList(entries.size());
        for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
            pairs.add(new NamedValue(((NamedValue) entry.getKey()).name, ((ErrorReport) entry.getValue())));
        }
        List sorted = CollectionUtils.sortedWith(pairs, new SortComparator(0));
        UnaryFunction callback = this.onSorted;
        // With no onSorted set, the sort still runs but its result is dropped.
        if (callback != null) {
            callback.invoke(sorted);
        }
    }
}
