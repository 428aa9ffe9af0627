/*
 * Gives a DictGetterFunction singleton built with kind 16 the name getStringFromDict; every other
 * behaviour is inherited.
 */
package app.bridge.method;

public final class GetStringFromDictMethod extends DictGetterFunction {
    public static final GetStringFromDictMethod INSTANCE = new GetStringFromDictMethod(16);
    public static final String METHOD_NAME = "getStringFromDict";

    public GetStringFromDictMethod(int kind) {
        super(kind);
    }

    @Override
    public final String getMethodName() {
        return METHOD_NAME;
    }
}
