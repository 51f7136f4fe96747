// Stand-in for ActivityResultLauncher (com.github.DylanCaiCoding:ActivityResultLauncher, JitPack, not served):
// registers an activity-result contract on an Activity or Fragment (so it must be made before the owner
// starts) and hands each result to the callback given with the launch.
package com.dylanc.activityresult.launcher;

import android.content.Context;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;

import com.dylanc.callbacks.Callback1;

public class BaseActivityResultLauncher<I, O> {
    private final ActivityResultCaller mCaller;
    private final ActivityResultLauncher<I> mLauncher;
    private Callback1<O> mCallback;

    public BaseActivityResultLauncher(ActivityResultCaller caller, ActivityResultContract<I, O> contract) {
        mCaller = caller;
        mLauncher = caller.registerForActivityResult(contract, result -> {
            Callback1<O> callback = mCallback;
            mCallback = null;
            if (callback != null) {
                callback.onCallback(result);
            }
        });
    }

    public void launch(I input, Callback1<O> callback) {
        mCallback = callback;
        mLauncher.launch(input);
    }

    /** The owner's context: the Activity, or the Fragment's host. */
    protected Context getContext() {
        return mCaller instanceof Fragment ? ((Fragment) mCaller).requireContext() : (Context) mCaller;
    }
}
