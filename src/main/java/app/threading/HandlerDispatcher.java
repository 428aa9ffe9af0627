/*
 * Holds the Handler whose thread runs posted tasks; the handler is fixed at construction.
 */
package app.threading;

import android.os.Handler;

/**
 * Runs tasks on the thread of its handler; RunnableDisposable removes a posted task again.
 */
public class HandlerDispatcher {
    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
    }
}
