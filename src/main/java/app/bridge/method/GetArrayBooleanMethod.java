/*
 * Gives an ArrayGetterFunction singleton built with kind 0 the name getArrayBoolean; every other
 * behaviour is inherited.
 */
package app.bridge.method;

public final class GetArrayBooleanMethod extends ArrayGetterFunction {
    public static final GetArrayBooleanMethod INSTANCE = new GetArrayBooleanMethod(0);
    public static final String METHOD_NAME = "getArrayBoolean";

    public GetArrayBooleanMethod(int kind) {
        super(kind);
    }

    @Override
    public final String getMethodName() {
        return METHOD_NAME;
    }
}
