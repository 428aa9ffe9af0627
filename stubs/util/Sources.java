// Stand-in for Kotlin's joinToString (renamed stdlib helper used by app.script.FunctionMissingException): only the member called.
package util;

import java.util.List;

public final class Sources {
    private Sources() {
    }

    /** The elements' strings separated by ", ". */
    public static String joinToString(List<?> items) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(items.get(i));
        }
        return sb.toString();
    }
}
