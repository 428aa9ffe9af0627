/*
 * Gives a ColorComponentFunction singleton the name getColorAlpha; it is built with the
 * ColorComponentGetters.ALPHA unary function, and every other behaviour is inherited.
 */
package app.bridge.method;

import app.function.UnaryFunction;

public final class GetColorAlphaMethod extends ColorComponentFunction {
    public static final GetColorAlphaMethod INSTANCE = new GetColorAlphaMethod(ColorComponentGetters.ALPHA);
    public static final String METHOD_NAME = "getColorAlpha";

    public GetColorAlphaMethod(UnaryFunction getter) {
        super(getter);
    }

    @Override
    public final String getMethodName() {
        return METHOD_NAME;
    }
}
