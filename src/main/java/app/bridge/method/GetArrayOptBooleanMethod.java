/*
 * Gives an ArrayOptGetterFunction singleton built with kind 0 the name getArrayOptBoolean; every
 * other behaviour is inherited.
 */
package app.bridge.method;

public final class GetArrayOptBooleanMethod extends ArrayOptGetterFunction {
    public static final GetArrayOptBooleanMethod INSTANCE = new GetArrayOptBooleanMethod(0);
    public static final String METHOD_NAME = "getArrayOptBoolean";

    public GetArrayOptBooleanMethod(int kind) {
        super(kind);
    }

    @Override
    public final String getMethodName() {
        return METHOD_NAME;
    }
}
