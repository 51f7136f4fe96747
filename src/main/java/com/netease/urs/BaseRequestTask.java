package com.netease.urs;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * A request that can be sent again with a captcha answer.
 */
public abstract class BaseRequestTask<T> {

    protected final WeakReference<Activity> activityRef;
    protected final ResultCallback2<?> callback;

    protected BaseRequestTask(WeakReference<Activity> activityRef, ResultCallback2<?> callback) {
        this.activityRef = activityRef;
        this.callback = callback;
    }

    public abstract void submit(String captcha, ResultCallback2<T> callback);
}
