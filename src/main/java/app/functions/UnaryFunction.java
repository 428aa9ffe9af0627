/*
 * A one-argument function object whose argument and result are both plain Objects.
 */
package app.functions;

/**
 * A function of one argument (the shape of Kotlin's Function1).
 */
public interface UnaryFunction {
    Object invoke(Object arg);
}
