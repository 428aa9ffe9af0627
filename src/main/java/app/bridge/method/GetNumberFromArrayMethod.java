/*
 * Gives an ArrayGetterFunction singleton built with kind 5 the name getNumberFromArray;
 * GetArrayNumberMethod uses the same kind.
 */
package app.bridge.method;

public final class GetNumberFromArrayMethod extends ArrayGetterFunction {
    public static final GetNumberFromArrayMethod INSTANCE = new GetNumberFromArrayMethod(5);
    public static final String METHOD_NAME = "getNumberFromArray";

    public GetNumberFromArrayMethod(int kind) {
        super(kind);
    }

    @Override
    public final String getMethodName() {
        return METHOD_NAME;
    }
}
