// Stand-in for ActivityResultLauncher (com.github.DylanCaiCoding:ActivityResultLauncher, JitPack, not served):
// starts an activity for its result and calls back with the result code and data.
package com.dylanc.activityresult.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.contract.ActivityResultContracts;

import com.dylanc.callbacks.Callback2;

public class StartActivityLauncher extends BaseActivityResultLauncher<Intent, ActivityResult> {

    public StartActivityLauncher(ActivityResultCaller caller) {
        super(caller, new ActivityResultContracts.StartActivityForResult());
    }

    public void launch(Intent intent, Callback2<Integer, Intent> callback) {
        launch(intent, result -> callback.onCallback(result.getResultCode(), result.getData()));
    }

    /** Starts clazz with extras. */
    public void launch(Class<? extends Activity> clazz, Bundle extras, Callback2<Integer, Intent> callback) {
        launch(new Intent(getContext(), clazz).putExtras(extras), callback);
    }
}
