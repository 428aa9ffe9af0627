/*
 * Gives a DictGetterFunction singleton built with kind 17 the name getUrlFromDict;
 * GetUrlWithFlagMethod uses the same kind.
 */
package app.bridge.method;

public final class GetUrlFromDictMethod extends DictGetterFunction {
    public static final GetUrlFromDictMethod INSTANCE = new GetUrlFromDictMethod(17);
    public static final String METHOD_NAME = "getUrlFromDict";

    public GetUrlFromDictMethod(int kind) {
        super(kind);
    }

    @Override
    public final String getMethodName() {
        return METHOD_NAME;
    }
}
