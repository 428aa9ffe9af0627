/*
 * Gives an ArrayOptGetterFunction singleton built with kind 2 the name getArrayOptInteger; every
 * other behaviour is inherited.
 */
package app.bridge.method;

public final class GetArrayOptIntegerMethod extends ArrayOptGetterFunction {
    public static final GetArrayOptIntegerMethod INSTANCE = new GetArrayOptIntegerMethod(2);
    public static final String METHOD_NAME = "getArrayOptInteger";

    public GetArrayOptIntegerMethod(int kind) {
        super(kind);
    }

    @Override
    public final String getMethodName() {
        return METHOD_NAME;
    }
}
