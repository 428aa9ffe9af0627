/*
 * Lists the two ways a script declaration can be invoked.
 */
package app.script;

/**
 * How a declaration is called: as a free function, or as a method on its first argument.
 */
public enum ScriptKind {
    FUNCTION,
    METHOD
}
