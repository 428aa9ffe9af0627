/*
 * dispose cancels the task by removing all its pending posts from the dispatcher's handler; a run
 * already in progress is not affected.
 */
package app.threading;

import app.jobs.Disposable;

public final class RunnableDisposable implements Disposable {
    public final HandlerDispatcher owner;
    public final Runnable task;

    public RunnableDisposable(HandlerDispatcher dispatcher, Runnable runnable) {
        this.owner = dispatcher;
        this.task = runnable;
    }

    @Override
    public final void dispose() {
        owner.handler.removeCallbacks(task);
    }
}
