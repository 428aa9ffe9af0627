/*
 * Single-method callback that maps one object to a result.
 */
package app.function;

/**
 * A function of one argument (the shape of Kotlin's Function1), used for the colour-component
 * getters of the expression functions.
 */
public interface UnaryFunction {
    Object invoke(Object arg);
}
