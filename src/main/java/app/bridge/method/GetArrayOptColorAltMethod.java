/*
 * Gives an AlternateArrayOptGetterFunction singleton with kind 0 the name getArrayOptColor, the
 * same name GetArrayOptColorMethod returns.
 */
package app.bridge.method;

public final class GetArrayOptColorAltMethod extends AlternateArrayOptGetterFunction {
    public static final GetArrayOptColorAltMethod INSTANCE = new GetArrayOptColorAltMethod(0);
    public static final String METHOD_NAME = "getArrayOptColor";

    public GetArrayOptColorAltMethod(int kind) {
        super(kind);
    }

    @Override
    public final String getMethodName() {
        return METHOD_NAME;
    }
}
