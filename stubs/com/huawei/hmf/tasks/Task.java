// Stand-in for Huawei HMS (com.huawei.hmf.tasks, not served): the result of an HMS call. Listeners
// added to a finished task are told at once; listeners added before it finishes are told when it does.
package com.huawei.hmf.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Completes once, by setResult or setException, and calls each listener synchronously on the
 * thread that adds it or completes the task; the HMS Task calls listeners added without an
 * executor on the main thread, and a task there is completed through TaskCompletionSource.
 */
public class Task<TResult> {
    private boolean mComplete;
    private TResult mResult;
    private Exception mException;
    private final List<OnSuccessListener<TResult>> mSuccessListeners = new ArrayList<>();
    private final List<OnFailureListener> mFailureListeners = new ArrayList<>();

    public static <T> Task<T> forResult(T result) {
        Task<T> task = new Task<>();
        task.setResult(result);
        return task;
    }

    public static <T> Task<T> forException(Exception exception) {
        Task<T> task = new Task<>();
        task.setException(exception);
        return task;
    }

    public void setResult(TResult result) {
        if (mComplete) {
            throw new IllegalStateException("Task is already complete");
        }
        mComplete = true;
        mResult = result;
        for (OnSuccessListener<TResult> listener : new ArrayList<>(mSuccessListeners)) {
            listener.onSuccess(result);
        }
    }

    public void setException(Exception exception) {
        if (mComplete) {
            throw new IllegalStateException("Task is already complete");
        }
        mComplete = true;
        mException = exception;
        for (OnFailureListener listener : new ArrayList<>(mFailureListeners)) {
            listener.onFailure(exception);
        }
    }

    public boolean isComplete() {
        return mComplete;
    }

    public boolean isSuccessful() {
        return mComplete && mException == null;
    }

    public TResult getResult() {
        return mResult;
    }

    public Exception getException() {
        return mException;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        if (!mComplete) {
            mSuccessListeners.add(listener);
        } else if (mException == null) {
            listener.onSuccess(mResult);
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (!mComplete) {
            mFailureListeners.add(listener);
        } else if (mException != null) {
            listener.onFailure(mException);
        }
        return this;
    }
}
