/*
 * Gives a one-argument function the role of a test and adds no members.
 */
package app.functions;

/**
 * A one-argument test; invoke returns a Boolean.
 */
public interface BooleanPredicate extends UnaryFunction {
    @Override
    Object invoke(Object arg);
}
