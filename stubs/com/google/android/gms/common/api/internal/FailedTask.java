// Helper of the Google Sign-In and Firebase Auth stand-ins (not a Play services class): a Task that has already
// failed. It stands on the real play-services-tasks Task alone, without the Play services runtime that
// Tasks.forException and Activity-scoped listeners need. Listeners are called on the main thread.
package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class FailedTask<T> extends Task<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Exception exception;

    public FailedTask(Exception exception) {
        this.exception = exception;
    }

    @Override
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        return addOnCompleteListener(MAIN::post, listener);
    }

    /**
     * The activity is ignored here and the listener stays registered, unlike the Play services
     * Task, which removes Activity-scoped listeners when that Activity stops.
     */
    @Override
    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        return addOnCompleteListener(MAIN::post, listener);
    }

    @Override
    public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        executor.execute(() -> listener.onComplete(this));
        return this;
    }

    @Override
    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(MAIN::post, listener);
    }

    /**
     * As with the complete listener above, the activity is ignored, unlike the Play services Task,
     * which drops the listener when the Activity stops.
     */
    @Override
    public Task<T> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return addOnFailureListener(MAIN::post, listener);
    }

    @Override
    public Task<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        executor.execute(() -> listener.onFailure(exception));
        return this;
    }

    /** Never called: the task does not succeed. */
    @Override
    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        return this;
    }

    @Override
    public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
        return this;
    }

    @Override
    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        return this;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public T getResult() {
        throw new RuntimeExecutionException(exception);
    }

    @Override
    public <X extends Throwable> T getResult(Class<X> type) throws X {
        if (type.isInstance(exception)) {
            throw type.cast(exception);
        }
        throw new RuntimeExecutionException(exception);
    }

    @Override
    public boolean isCanceled() {
        return false;
    }

    @Override
    public boolean isComplete() {
        return true;
    }

    @Override
    public boolean isSuccessful() {
        return false;
    }
}
