package app.jobs;

import app.context.Key;

/**
 * The context key under which an ExceptionHandler is found.
 */
public final class ExceptionHandlerKey implements Key<ExceptionHandler> {
    public static final ExceptionHandlerKey INSTANCE = new ExceptionHandlerKey();

    private ExceptionHandlerKey() {
    }
}
