/*
 * Gives a DictGetterFunction singleton built with kind 0, the same kind as getArrayFromDict, the
 * name getArray, and reports getSuppressSuccessCallback as true.
 */
package app.bridge.method;

public final class GetArrayMethod extends DictGetterFunction {
    public static final GetArrayMethod INSTANCE = new GetArrayMethod(0);
    public static final String METHOD_NAME = "getArray";
    public static final boolean SUPPRESS_SUCCESS_CALLBACK = true;

    public GetArrayMethod(int kind) {
        super(kind);
    }

    @Override
    public final String getMethodName() {
        return METHOD_NAME;
    }

    @Override
    public final boolean getSuppressSuccessCallback() {
        return SUPPRESS_SUCCESS_CALLBACK;
    }
}
