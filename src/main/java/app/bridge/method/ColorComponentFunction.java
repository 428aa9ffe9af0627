/*
 * Expression function that exposes one colour channel in script units. The constructor used
 * decides whether it reads the channel through a UnaryFunction or replaces it through a
 * BinaryFunction, and that choice also sets the declared arguments and the result type. evaluate
 * accepts a ColorValue or its text form, then scales between 0..255 and 0..1.
 */
package app.bridge.method;

import app.function.BinaryFunction;
import app.function.UnaryFunction;
import app.script.DeclarationList;
import app.script.DeclaredArgument;
import app.script.ValueType;

import java.util.Arrays;
import java.util.List;

import values.ColorValue;

/**
 * Reads one component of a colour as a number in 0..1 (getter form: (color)), or returns the
 * colour with that component set from a number in 0..1 (setter form: (color, number)).
 */
public abstract class ColorComponentFunction extends DeclarationList {
    /**
     * Each constructor leaves the other field null; getter != null is what selects the getter form
     * in items, getResultType and evaluate.
     */
    private final UnaryFunction getter;
    private final BinaryFunction setter;

    public ColorComponentFunction(UnaryFunction getter) {
        this.getter = getter;
        this.setter = null;
    }

    public ColorComponentFunction(BinaryFunction setter) {
        this.getter = null;
        this.setter = setter;
    }

    @Override
    public List<DeclaredArgument> items() {
        if (getter != null) {
            return Arrays.asList(new DeclaredArgument(ValueType.COLOR));
        }
        return Arrays.asList(new DeclaredArgument(ValueType.COLOR), new DeclaredArgument(ValueType.NUMBER));
    }

    @Override
    public ValueType getResultType() {
        return getter != null ? ValueType.NUMBER : ValueType.COLOR;
    }

    @Override
    public boolean isPure() {
        return true;
    }

    @Override
    public Object evaluate(List<?> args) {
        Object first = args.get(0);
        ColorValue color;
        try {
            // A colour given as text ("#AARRGGBB") is parsed first.
            color = first instanceof String ? ValueConversions.parseColor((String) first) : (ColorValue) first;
        } catch (IllegalArgumentException e) {
            throw fail(args, e.getMessage());
        }
        if (getter != null) {
            // Scales the 0..255 component down, e.g. 51 gives 0.2.
            return ((Number) getter.invoke(color)).intValue() / 255.0;
        }
        double value = ((Number) args.get(1)).doubleValue();
        // Rejected here, so the setter called below gets a number in 0..1.
        if (value < 0.0 || value > 1.0) {
            throw fail(args, "Value out of range 0..1.");
        }
        return setter.invoke(color, value);
    }
}
