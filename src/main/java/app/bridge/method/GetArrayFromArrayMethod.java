/*
 * Gives an ArrayGetterFunction singleton built with kind 3 the name getArrayFromArray; every other
 * behaviour is inherited.
 */
package app.bridge.method;

public final class GetArrayFromArrayMethod extends ArrayGetterFunction {
    public static final GetArrayFromArrayMethod INSTANCE = new GetArrayFromArrayMethod(3);
    public static final String METHOD_NAME = "getArrayFromArray";

    public GetArrayFromArrayMethod(int kind) {
        super(kind);
    }

    @Override
    public final String getMethodName() {
        return METHOD_NAME;
    }
}
