/*
 * Builds a table from ScriptKind ordinals to switch-case numbers; only ordinal 1 maps to case 1,
 * and the others stay 0.
 */
package app.script;

public abstract class ValueEnumMap {
    // Maps ScriptKind ordinals to switch cases.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[ScriptKind.values().length];
        try {
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
