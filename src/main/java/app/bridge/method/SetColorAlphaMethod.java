/*
 * Gives a ColorComponentFunction singleton the name setColorAlpha; it is built with the
 * ColorComponentSetters.ALPHA binary function, and every other behaviour is inherited.
 */
package app.bridge.method;

import app.function.BinaryFunction;

public final class SetColorAlphaMethod extends ColorComponentFunction {
    public static final SetColorAlphaMethod INSTANCE = new SetColorAlphaMethod(ColorComponentSetters.ALPHA);
    public static final String METHOD_NAME = "setColorAlpha";

    public SetColorAlphaMethod(BinaryFunction setter) {
        super(setter);
    }

    @Override
    public final String getMethodName() {
        return METHOD_NAME;
    }
}
