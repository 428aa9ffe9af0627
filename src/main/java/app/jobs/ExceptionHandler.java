package app.jobs;

import app.context.CoroutineContext;
import app.context.Element;

import java.lang.reflect.InvocationTargetException;

/**
 * A context element that is told about an uncaught exception of a job running in a context.
 */
public interface ExceptionHandler extends Element {
    void handleException(CoroutineContext context, Throwable error) throws IllegalAccessException, InvocationTargetException;
}
