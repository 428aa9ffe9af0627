/*
 * Resolves a value name to the object it stands for.
 */
package app.script;

public interface ValueResolver {

    public abstract Object resolve(String valueName);
}
