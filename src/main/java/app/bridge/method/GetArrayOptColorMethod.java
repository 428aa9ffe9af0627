/*
 * Gives an ArrayOptGetterFunction singleton built with kind 1 the name getArrayOptColor; every
 * other behaviour is inherited.
 */
package app.bridge.method;

public final class GetArrayOptColorMethod extends ArrayOptGetterFunction {
    public static final GetArrayOptColorMethod INSTANCE = new GetArrayOptColorMethod(1);
    public static final String METHOD_NAME = "getArrayOptColor";

    public GetArrayOptColorMethod(int kind) {
        super(kind);
    }

    @Override
    public final String getMethodName() {
        return METHOD_NAME;
    }
}
