/*
 * Gives a DictGetterFunction singleton built with kind 7 the name getNumber, and overrides
 * getSuppressSuccessCallback to report true; everything else is inherited.
 */
package app.bridge.method;

public final class GetNumberMethod extends DictGetterFunction {
    public static final GetNumberMethod INSTANCE = new GetNumberMethod(7);
    public static final String METHOD_NAME = "getNumber";
    public static final boolean SUPPRESS_SUCCESS_CALLBACK = true;

    public GetNumberMethod(int kind) {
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
