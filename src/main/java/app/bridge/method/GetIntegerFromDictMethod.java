/*
 * Gives a DictGetterFunction singleton built with kind 6 the name getIntegerFromDict; every other
 * behaviour is inherited.
 */
package app.bridge.method;

public final class GetIntegerFromDictMethod extends DictGetterFunction {
    public static final GetIntegerFromDictMethod INSTANCE = new GetIntegerFromDictMethod(6);
    public static final String METHOD_NAME = "getIntegerFromDict";

    public GetIntegerFromDictMethod(int kind) {
        super(kind);
    }

    @Override
    public final String getMethodName() {
        return METHOD_NAME;
    }
}
