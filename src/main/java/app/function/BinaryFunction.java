/*
 * Single-method callback that takes two objects and returns one result.
 */
package app.function;

/**
 * A function of two arguments (the shape of Kotlin's Function2), used for the colour-component
 * setters of the expression functions.
 */
public interface BinaryFunction {
    Object invoke(Object first, Object second);
}
