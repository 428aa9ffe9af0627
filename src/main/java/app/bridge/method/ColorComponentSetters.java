/*
 * Channel writers for ColorComponentFunction's setter form; each rebuilds the colour with
 * ColorValue.argb and keeps the other three channels.
 */
package app.bridge.method;

import app.function.BinaryFunction;

import values.ColorValue;

/**
 * Component setters of a colour: the new component is the number in 0..1 scaled to 0..255.
 */
public final class ColorComponentSetters {
    public static final BinaryFunction ALPHA = (color, value) -> {
        ColorValue c = (ColorValue) color;
        return ColorValue.argb(component(value), c.red(), c.green(), c.blue());
    };
    public static final BinaryFunction BLUE = (color, value) -> {
        ColorValue c = (ColorValue) color;
        return ColorValue.argb(c.alpha(), c.red(), c.green(), component(value));
    };

    private ColorComponentSetters() {
    }

    private static int component(Object value) {
        // Adding 0.5 before truncating rounds to nearest: 0.5 gives 128, 1.0 gives 255 and 0.2
        // gives 51.
        return (int) (((Number) value).doubleValue() * 255 + 0.5);
    }
}
