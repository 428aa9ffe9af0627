/*
 * A function object that takes nothing and returns a result.
 */
package app.functions;

/**
 * A function without arguments whose result is used (the shape of Kotlin's Function0).
 */
public interface Action {
    Object invoke();
}
