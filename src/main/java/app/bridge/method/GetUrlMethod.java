/*
 * Gives an ArrayGetterFunction singleton built with kind 7 the name getUrl, and reports
 * getSuppressSuccessCallback as true; everything else is inherited.
 */
package app.bridge.method;

public final class GetUrlMethod extends ArrayGetterFunction {
    public static final GetUrlMethod INSTANCE = new GetUrlMethod(7);
    public static final String METHOD_NAME = "getUrl";
    public static final boolean SUPPRESS_SUCCESS_CALLBACK = true;

    public GetUrlMethod(int kind) {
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
