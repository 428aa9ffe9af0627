/*
 * Gives a ColorComponentFunction singleton the name setColorBlue; it is built with the
 * ColorComponentSetters.BLUE binary function, and every other behaviour is inherited.
 */
package app.bridge.method;

import app.function.BinaryFunction;

public final class SetColorBlueMethod extends ColorComponentFunction {
    public static final SetColorBlueMethod INSTANCE = new SetColorBlueMethod(ColorComponentSetters.BLUE);
    public static final String METHOD_NAME = "setColorBlue";

    public SetColorBlueMethod(BinaryFunction setter) {
        super(setter);
    }

    @Override
    public final String getMethodName() {
        return METHOD_NAME;
    }
}
