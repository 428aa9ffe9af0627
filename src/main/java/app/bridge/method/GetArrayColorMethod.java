/*
 * Gives an ArrayGetterFunction singleton built with kind 1 the name getArrayColor; every other
 * behaviour is inherited.
 */
package app.bridge.method;

public final class GetArrayColorMethod extends ArrayGetterFunction {
    public static final GetArrayColorMethod INSTANCE = new GetArrayColorMethod(1);
    public static final String METHOD_NAME = "getArrayColor";

    public GetArrayColorMethod(int kind) {
        super(kind);
    }

    @Override
    public final String getMethodName() {
        return METHOD_NAME;
    }
}
