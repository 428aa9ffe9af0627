/*
 * Unchecked exception for evaluation failures that keeps the underlying cause, so callers need not
 * declare it.
 */
package app.script;

/**
 * Thrown when an expression or one of its functions cannot be evaluated.
 */
public class EvaluationException extends RuntimeException {
    public EvaluationException(String message, Throwable cause) {
        super(message, cause);
    }
}
