/*
 * An evaluation error for a call that has no matching function; its message shows the function
 * name and the joined arguments, and it carries no cause.
 */
package app.script;

import util.Sources;

import java.util.ArrayList;

public final class FunctionMissingException extends EvaluationException {

    public FunctionMissingException(String functionName, ArrayList arguments) {
        super("Function '" + functionName + "(" + Sources.joinToString(arguments) + ")' is missing.", null);
    }

}
