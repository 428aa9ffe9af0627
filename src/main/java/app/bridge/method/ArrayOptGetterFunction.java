/*
 * Expression function that reads an array element leniently. safeGet gives null for any index
 * outside 0..length-1, and evaluate returns the element only when it already has the kind's type,
 * or for colours parses into one; otherwise it returns the third argument. Unlike
 * ArrayGetterFunction it raises no error for a missing or mistyped element.
 */
package app.bridge.method;

import app.script.DeclarationList;
import app.script.DeclaredArgument;
import app.script.ValueType;

import org.json.JSONArray;

import java.util.Arrays;
import java.util.List;

import values.ColorValue;
import values.UrlValue;

/**
 * Reads the element at an index of an array, or gives the fallback when the index is out of bounds
 * or the element has another type. Kinds: 0 boolean, 1 color (colour fallback), 2 integer,
 * 3 number, 4 string, 5 url. Arguments: (array, index, fallback).
 */
public abstract class ArrayOptGetterFunction extends DeclarationList {
    private static final ValueType[] RESULT_TYPES = {
        ValueType.BOOLEAN, ValueType.COLOR, ValueType.INTEGER, ValueType.NUMBER, ValueType.STRING, ValueType.URL
    };

    public final int kind;

    public ArrayOptGetterFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public List<DeclaredArgument> items() {
        // The fallback is declared with the result type itself, so it has the same type as the
        // value evaluate returns.
        return Arrays.asList(new DeclaredArgument(ValueType.ARRAY), new DeclaredArgument(ValueType.INTEGER),
                new DeclaredArgument(getResultType()));
    }

    @Override
    public ValueType getResultType() {
        return RESULT_TYPES[kind];
    }

    @Override
    public boolean isPure() {
        return false;
    }

    /** The element at the index, or null when there is none. */
    static Object safeGet(List<?> args) {
        JSONArray array = (JSONArray) args.get(0);
        long index = ((Number) args.get(1)).longValue();
        // Both bounds are checked before the cast, so the int index passed to opt is always in
        // range.
        if (index < 0 || index >= array.length()) {
            return null;
        }
        return array.opt((int) index);
    }

    @Override
    public Object evaluate(List<?> args) {
        Object value = safeGet(args);
        Object fallback = args.get(2);
        switch (kind) {
            case 0:
                return value instanceof Boolean ? value : fallback;
            case 1: {
                if (value instanceof ColorValue) return value;
                ColorValue parsed = ValueConversions.parseColorOrNull(value);
                return parsed != null ? parsed : fallback;
            }
            case 2:
                // Integers are widened to long; a whole-valued double such as 3.0 is not accepted
                // and gives the fallback.
                if (value instanceof Integer) return ((Integer) value).longValue();
                return value instanceof Long ? value : fallback;
            case 3:
                // Any Number, Integer and Long included, becomes a double, e.g. 7 gives 7.0.
                return value instanceof Number ? (Object) ((Number) value).doubleValue() : fallback;
            case 4:
                return value instanceof String ? value : fallback;
            default:
                // Kind 5: a string element is wrapped in a new UrlValue.
                return value instanceof String ? new UrlValue((String) value) : fallback;
        }
    }
}
