/*
 * Expression function that reads one array element and converts it to the result type its kind
 * picks from RESULT_TYPES. evaluate checks the upper bound, lets JSONArray.get reject negative
 * indices, and hands the element to ValueConversions.convert. Every failure becomes the function's
 * error through fail, with the reason as its message.
 */
package app.bridge.method;

import app.script.DeclarationList;
import app.script.DeclaredArgument;
import app.script.ValueType;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Arrays;
import java.util.List;

/**
 * Reads the element at an index of an array, as the type of its kind: 0 boolean, 1 color, 2 dict,
 * 3 array, 4 integer, 5 number, 6 string, 7 url. Arguments: (array, index).
 */
public abstract class ArrayGetterFunction extends DeclarationList {
    /**
     * Indexed by kind, so kind must be 0..7; the same table gives both getResultType and the
     * conversion target in evaluate.
     */
    private static final ValueType[] RESULT_TYPES = {
        ValueType.BOOLEAN, ValueType.COLOR, ValueType.DICT, ValueType.ARRAY,
        ValueType.INTEGER, ValueType.NUMBER, ValueType.STRING, ValueType.URL
    };

    public final int kind;

    public ArrayGetterFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public List<DeclaredArgument> items() {
        return Arrays.asList(new DeclaredArgument(ValueType.ARRAY), new DeclaredArgument(ValueType.INTEGER));
    }

    @Override
    public ValueType getResultType() {
        return RESULT_TYPES[kind];
    }

    @Override
    public boolean isPure() {
        return false;
    }

    @Override
    public Object evaluate(List<?> args) {
        JSONArray array = (JSONArray) args.get(0);
        long index = ((Number) args.get(1)).longValue();
        // Checked before the cast to int: index 5 on a three-element array fails here, with both
        // numbers in the message.
        if (index >= array.length()) {
            throw fail(args, "Requested index (" + index + ") out of bounds array size (" + array.length() + ").");
        }
        Object value;
        try {
            value = array.get((int) index);
        } catch (JSONException e) {
            // A negative index.
            throw fail(args, e.getMessage());
        }
        try {
            // A value of the wrong type, such as a string under kind 4, arrives here as the
            // wrongType message.
            return ValueConversions.convert(getResultType(), value);
        } catch (IllegalArgumentException e) {
            throw fail(args, e.getMessage());
        }
    }
}
