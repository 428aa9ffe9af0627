/*
 * Channel readers passed to ColorComponentFunction's getter form; each casts its argument to
 * ColorValue and returns that channel.
 */
package app.bridge.method;

import app.function.UnaryFunction;

import values.ColorValue;

/**
 * Component getters of a colour (0..255).
 */
public final class ColorComponentGetters {
    public static final UnaryFunction ALPHA = color -> ((ColorValue) color).alpha();
    public static final UnaryFunction BLUE = color -> ((ColorValue) color).blue();

    private ColorComponentGetters() {
    }
}
