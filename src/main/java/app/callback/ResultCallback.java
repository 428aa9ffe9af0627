/*
 * Implementers handle two unrelated calls: a task ends in onError or onResult, and invoke carries
 * an integer size on its own.
 */
package app.callback;

/**
 * A callback with two roles: a task's outcome (onResult / onError, run by DispatchTask kinds 3 and
 * 2) and a measured size (invoke, from TaskRunnable kind 2 when a pager is measured).
 */
public interface ResultCallback {
    void onError(Exception error);

    void onResult(Object result);

    void invoke(int size);
}
