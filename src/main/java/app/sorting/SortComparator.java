package app.sorting;

import app.error.ErrorReport;

import java.util.Comparator;
import java.util.HashMap;

import app.tuples.NamedValue;

import helpers.DownloadLogger;

/**
 * `kind` picks the ordering. 0 compares name plus error message, 1 compares "playTime" in maps,
 * and any other value compares numbers.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 0:
                NamedValue entry = (NamedValue) first;
                // Key is the name joined to the message, e.g. "net" + "timeout" gives
                // "nettimeout". Name must be a String and value an ErrorReport.
                String key = (String) entry.name + ((ErrorReport) entry.value).message();
                NamedValue otherEntry = (NamedValue) second;
                String otherKey = (String) otherEntry.name + ((ErrorReport) otherEntry.value).message();
                return DownloadLogger.compareValues(key, otherKey);
            case 1:
                // Maps with the larger "playTime" come after the others
                HashMap firstMap = (HashMap) first;
                HashMap secondMap = (HashMap) second;
                if (firstMap == null && secondMap == null) {
                    return 0;
                }
                // A map that is null or lacks "playTime" comes before one that has it; two such
                // maps are equal.
                if (firstMap != null && firstMap.containsKey("playTime")) {
                    if (secondMap == null || !secondMap.containsKey("playTime")) {
                        return 1;
                    }
                    // Values are parsed from toString(), so strings of digits work too. A parse
                    // failure gives -1.
                    try {
                        // Equal times compare as equal, so the sort keeps the Comparator contract.
                        return Long.compare(Long.parseLong(firstMap.get("playTime").toString()), Long.parseLong(secondMap.get("playTime").toString()));
                    } catch (Exception e) {
                        return -1;
                    }
                }
                return (secondMap != null && secondMap.containsKey("playTime")) ? -1 : 0;
            default:
                // Operands go in the reverse order of case 0, which inverts compareValues.
                return DownloadLogger.compareValues(((Number) second).intValue(), ((Number) first).intValue());
        }
    }
}
