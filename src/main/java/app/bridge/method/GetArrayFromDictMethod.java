/*
 * Gives a DictGetterFunction singleton built with kind 0 the name getArrayFromDict; every other
 * behaviour is inherited.
 */
package app.bridge.method;

public final class GetArrayFromDictMethod extends DictGetterFunction {
    public static final GetArrayFromDictMethod INSTANCE = new GetArrayFromDictMethod(0);
    public static final String METHOD_NAME = "getArrayFromDict";

    public GetArrayFromDictMethod(int kind) {
        super(kind);
    }

    @Override
    public final String getMethodName() {
        return METHOD_NAME;
    }
}
