/*
 * Gives an ArrayGetterFunction singleton built with kind 6 the name getString, and overrides
 * getSuppressSuccessCallback to report true; everything else is inherited.
 */
package app.bridge.method;

public final class GetStringMethod extends ArrayGetterFunction {
    public static final GetStringMethod INSTANCE = new GetStringMethod(6);
    public static final String METHOD_NAME = "getString";
    public static final boolean SUPPRESS_SUCCESS_CALLBACK = true;

    public GetStringMethod(int kind) {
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
