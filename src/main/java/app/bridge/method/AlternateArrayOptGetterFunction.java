/*
 * A script function declaration that takes three typed arguments, with a result type that follows
 * kind. evaluate reads the element through ArrayOptGetterFunction.safeGet and turns to the third
 * argument when the element is unusable.
 */
package app.bridge.method;

import app.script.DeclarationList;
import app.script.DeclaredArgument;
import app.script.ValueType;

import java.util.Arrays;
import java.util.List;

import values.ColorValue;
import values.UrlValue;

/**
 * Array reads with a string fallback. Kind 0: a colour from the element, else from the fallback
 * text, else an error. Kind 1: a url from the element, else from the fallback text.
 * Arguments: (array, index, fallback string).
 */
public abstract class AlternateArrayOptGetterFunction extends DeclarationList {
    public final int kind;

    public AlternateArrayOptGetterFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public List<DeclaredArgument> items() {
        return Arrays.asList(new DeclaredArgument(ValueType.ARRAY), new DeclaredArgument(ValueType.INTEGER),
                new DeclaredArgument(ValueType.STRING));
    }

    @Override
    public ValueType getResultType() {
        return kind == 0 ? ValueType.COLOR : ValueType.URL;
    }

    @Override
    public boolean isPure() {
        return false;
    }

    @Override
    public Object evaluate(List<?> args) {
        // safeGet gets the whole argument list to fetch the element at the index. The fallback
        // text is always argument 2.
        Object value = ArrayOptGetterFunction.safeGet(args);
        Object fallback = args.get(2);
        if (kind == 0) {
            ColorValue color = ValueConversions.parseColorOrNull(value);
            if (color == null) {
                color = ValueConversions.parseColorOrNull(fallback);
            }
            if (color == null) {
                // Reached only when neither the element nor the fallback parses as a colour; the
                // error names the expected colour format.
                throw fail(args, ValueConversions.COLOR_FORMAT);
            }
            return color;
        }
        // A String element wins. Any other element, for example an Integer 5, falls back to
        // argument 2, which is cast to String as its declared type allows.
        return new UrlValue(value instanceof String ? (String) value : (String) fallback);
    }
}
