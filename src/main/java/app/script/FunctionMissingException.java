package app.script;

import util.Sources;

import java.util.ArrayList;

public final class FunctionMissingException extends EvaluationException {

    public FunctionMissingException(String str, ArrayList arrayList) {
        // The message names the function with its joined arguments. No cause is attached.
        super("Function '" + str + "(" + Sources.joinToString(arrayList) + ")' is missing.", null);
    }

}
