/*
 * Gives an ArrayGetterFunction singleton built with kind 4 the name getArrayInteger;
 * GetIntegerFromArrayMethod uses the same kind.
 */
package app.bridge.method;

public final class GetArrayIntegerMethod extends ArrayGetterFunction {
    public static final GetArrayIntegerMethod INSTANCE = new GetArrayIntegerMethod(4);
    public static final String METHOD_NAME = "getArrayInteger";

    public GetArrayIntegerMethod(int kind) {
        super(kind);
    }

    @Override
    public final String getMethodName() {
        return METHOD_NAME;
    }
}
