/*
 * Gives a DictGetterFunction singleton built with kind 17 the name getUrl, the same name
 * GetUrlMethod returns, and reports getSuppressSuccessCallback as true.
 */
package app.bridge.method;

public final class GetUrlWithFlagMethod extends DictGetterFunction {
    public static final GetUrlWithFlagMethod INSTANCE = new GetUrlWithFlagMethod(17);
    public static final String METHOD_NAME = "getUrl";
    public static final boolean SUPPRESS_SUCCESS_CALLBACK = true;

    public GetUrlWithFlagMethod(int kind) {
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
