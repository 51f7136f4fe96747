/*
 * Keeps the Activity most recently created, started or resumed in a static weak reference. The
 * reference is updated by the lifecycle callbacks object below, which has an effect only after it
 * is registered with the Application. When that same Activity pauses, stops or is destroyed, the
 * reference is cleared. As a result, readers can see null between one activity pausing and another
 * resuming. Because the reference is weak, it does not keep an Activity alive.
 */
package com.youdao.commoninfo.current;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class CurrentActivityManager {
    /**
     * Null when no activity is current, and get() can also return null after the Activity is
     * collected, so callers must check both.
     */
    public static WeakReference<Activity> currentActivity;
    public static Application.ActivityLifecycleCallbacks lifeCycleCallback = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The identity check stops a late stop of an earlier activity from clearing a
            // reference that a newer activity has already set.
            if (currentActivity != null && currentActivity.get() != null && currentActivity.get() == activity) {
                currentActivity = null;
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (currentActivity != null && currentActivity.get() != null && currentActivity.get() == activity) {
                currentActivity = null;
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (currentActivity != null && currentActivity.get() != null && currentActivity.get() == activity) {
                currentActivity = null;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            currentActivity = new WeakReference<>(activity);
        }
    };
}
