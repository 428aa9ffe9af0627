/*
 * Gives an ArrayGetterFunction singleton built with kind 7 the name getUrlFromArray; GetUrlMethod
 * uses the same kind.
 */
package app.bridge.method;

public final class GetUrlFromArrayMethod extends ArrayGetterFunction {
    public static final GetUrlFromArrayMethod INSTANCE = new GetUrlFromArrayMethod(7);
    public static final String METHOD_NAME = "getUrlFromArray";

    public GetUrlFromArrayMethod(int kind) {
        super(kind);
    }

    @Override
    public final String getMethodName() {
        return METHOD_NAME;
    }
}
