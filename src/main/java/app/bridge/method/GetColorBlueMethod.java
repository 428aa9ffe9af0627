/*
 * Gives a ColorComponentFunction singleton the name getColorBlue; it is built with the
 * ColorComponentGetters.BLUE unary function, and every other behaviour is inherited.
 */
package app.bridge.method;

import app.function.UnaryFunction;

public final class GetColorBlueMethod extends ColorComponentFunction {
    public static final GetColorBlueMethod INSTANCE = new GetColorBlueMethod(ColorComponentGetters.BLUE);
    public static final String METHOD_NAME = "getColorBlue";

    public GetColorBlueMethod(UnaryFunction getter) {
        super(getter);
    }

    @Override
    public final String getMethodName() {
        return METHOD_NAME;
    }
}
