/*
 * Expression function that walks a dict along a chain of keys and converts the value under the
 * last key to the kind's result type. Every key but the last must lead to a nested dict. A missing
 * or non-dict step, or a missing final value, gives a "Missing property" error; a value of the
 * wrong type gives the ValueConversions message.
 */
package app.bridge.method;

import app.script.DeclarationList;
import app.script.DeclaredArgument;
import app.script.ValueType;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * Reads the value at a path of keys in a dict, as the type of its kind: 0 array, 1 boolean,
 * 2 color, 3 dict, 6 integer, 7 number, 16 string, 17 url. Arguments: (dict, key, key...).
 */
public abstract class DictGetterFunction extends DeclarationList {
    public final int kind;
    private final ValueType resultType;

    public DictGetterFunction(int kind) {
        this.kind = kind;
        // Kind numbers are not contiguous; any number outside the eight listed is rejected here,
        // so resultType is set once construction succeeds.
        switch (kind) {
            case 0: resultType = ValueType.ARRAY; break;
            case 1: resultType = ValueType.BOOLEAN; break;
            case 2: resultType = ValueType.COLOR; break;
            case 3: resultType = ValueType.DICT; break;
            case 6: resultType = ValueType.INTEGER; break;
            case 7: resultType = ValueType.NUMBER; break;
            case 16: resultType = ValueType.STRING; break;
            case 17: resultType = ValueType.URL; break;
            default: throw new IllegalArgumentException("Unknown dict getter kind " + kind);
        }
    }

    @Override
    public List<DeclaredArgument> items() {
        return Arrays.asList(new DeclaredArgument(ValueType.DICT), new DeclaredArgument(ValueType.STRING, true));
    }

    @Override
    public ValueType getResultType() {
        return resultType;
    }

    @Override
    public boolean isPure() {
        return false;
    }

    @Override
    public Object evaluate(List<?> args) {
        JSONObject dict = (JSONObject) args.get(0);
        // args holds the dict followed by the keys. For (dict, "a", "b") last is 2: the loop
        // descends into "a", and "b" is then read from that nested dict.
        int last = args.size() - 1;
        for (int i = 1; i < last; i++) {
            String key = (String) args.get(i);
            Object next = dict.opt(key);
            if (!(next instanceof JSONObject)) {
                throw missing(args, key);
            }
            dict = (JSONObject) next;
        }
        String key = (String) args.get(last);
        Object value = dict.opt(key);
        // opt gives null only for an absent key; a JSON null is still an object and goes on to
        // convert.
        if (value == null) {
            throw missing(args, key);
        }
        try {
            return ValueConversions.convert(resultType, value);
        } catch (IllegalArgumentException e) {
            throw fail(args, e.getMessage());
        }
    }

    private RuntimeException missing(List<?> args, String key) {
        return fail(args, "Missing property \"" + key + "\" in the dict.");
    }
}
