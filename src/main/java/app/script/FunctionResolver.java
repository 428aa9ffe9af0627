/*
 * Looks up the declarations that match a function or method name together with its argument list.
 */
package app.script;

import java.util.ArrayList;

public interface FunctionResolver {

    public abstract DeclarationList resolveFunction(String name, ArrayList arguments);

    public abstract DeclarationList resolveMethod(String name, ArrayList arguments);

}
