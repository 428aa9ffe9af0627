package app.threading;

import app.jobs.Disposable;

import android.os.Handler;

/**
 * Cancels a runnable that was posted to the dispatcher's handler.
 */
public final class RunnableDisposable implements Disposable {
    public final HandlerDispatcher owner;
    public final Runnable task;

    public RunnableDisposable(HandlerDispatcher dispatcher, Runnable runnable) {
        this.owner = dispatcher;
        this.task = runnable;
    }

    @Override
    public final void dispose() {
        Handler handler = this.owner.handler;
        Runnable runnable = this.task;
        // Removes all pending posts of this runnable. A run already in progress is not stopped.
        handler.removeCallbacks(runnable);
    }
}
