/*
 * Gives an ArrayGetterFunction singleton built with kind 4 the name getIntegerFromArray;
 * GetArrayIntegerMethod uses the same kind.
 */
package app.bridge.method;

public final class GetIntegerFromArrayMethod extends ArrayGetterFunction {
    public static final GetIntegerFromArrayMethod INSTANCE = new GetIntegerFromArrayMethod(4);
    public static final String METHOD_NAME = "getIntegerFromArray";

    public GetIntegerFromArrayMethod(int kind) {
        super(kind);
    }

    @Override
    public final String getMethodName() {
        return METHOD_NAME;
    }
}
