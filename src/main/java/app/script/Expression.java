/*
 * Base type for parsed expression nodes; each node evaluates itself against an untyped evaluator
 * argument.
 */
package app.script;

/**
 * A parsed expression; evaluate() computes its value with the given evaluator.
 */
public abstract class Expression {
    public abstract Object evaluate(Object evaluator);
}
