/*
 * Passes coroutine exceptions to the thread pre-handler that Thread's static
 * getUncaughtExceptionPreHandler returns, on API levels 26 and 27 only. The reflective lookup runs
 * once, and its outcome, a Method or null, is cached in _preHandler.
 */
package app.threading;

import app.context.AbstractContextElement;
import app.context.CoroutineContext;

import app.jobs.ExceptionHandler;
import app.jobs.ExceptionHandlerKey;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class PreHandlerAwareExceptionHandler extends AbstractContextElement implements ExceptionHandler {
    // Holds this until the pre-handler lookup ran, then the found Method or null
    private volatile Object _preHandler;

    public PreHandlerAwareExceptionHandler() {
        super(ExceptionHandlerKey.INSTANCE);
        this._preHandler = this;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable error) throws IllegalAccessException, InvocationTargetException {
        int sdkInt = Build.VERSION.SDK_INT;
        // Acts only when SDK_INT is 26 or 27; for example, 25 or 28 returns at once without any
        // lookup.
        if (26 > sdkInt || sdkInt >= 28) {
            return;
        }
        Method method = null;
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
        Object cached = this._preHandler;
        if (cached != this) {
            method = (Method) cached;
        } else {
            try {
                method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                // A non-public or non-static method is discarded, because it is later invoked with
                // a null receiver.
                if (!(Modifier.isPublic(method.getModifiers()) && Modifier.isStatic(method.getModifiers()))) {
                    method = null;
                }
            } catch (Throwable ignored) {
            }
            // Null is cached as well, so a failed lookup is not retried on later calls.
            this._preHandler = method;
        }
        Object preHandler = null;
        if (method != null) {
            // Any exception thrown by the target comes back wrapped in InvocationTargetException
            // and leaves this method.
            preHandler = method.invoke(null, new Object[0]);
        }
        if (preHandler instanceof Thread.UncaughtExceptionHandler) {
            uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) preHandler;
        }
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), error);
        }
    }
}
