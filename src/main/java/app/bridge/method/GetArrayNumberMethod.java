/*
 * Gives an ArrayGetterFunction singleton built with kind 5 the name getArrayNumber;
 * GetNumberFromArrayMethod uses the same kind.
 */
package app.bridge.method;

public final class GetArrayNumberMethod extends ArrayGetterFunction {
    public static final GetArrayNumberMethod INSTANCE = new GetArrayNumberMethod(5);
    public static final String METHOD_NAME = "getArrayNumber";

    public GetArrayNumberMethod(int kind) {
        super(kind);
    }

    @Override
    public final String getMethodName() {
        return METHOD_NAME;
    }
}
