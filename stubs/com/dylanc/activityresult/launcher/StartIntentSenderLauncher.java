// Stand-in for ActivityResultLauncher (com.github.DylanCaiCoding:ActivityResultLauncher, JitPack, not served):
// starts an IntentSender for its result and calls back with the result code and data.
package com.dylanc.activityresult.launcher;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.dylanc.callbacks.Callback2;

public class StartIntentSenderLauncher extends BaseActivityResultLauncher<IntentSenderRequest, ActivityResult> {

    public StartIntentSenderLauncher(ActivityResultCaller caller) {
        super(caller, new ActivityResultContracts.StartIntentSenderForResult());
    }

    public void launch(IntentSender intentSender, Callback2<Integer, Intent> callback) {
        launch(new IntentSenderRequest.Builder(intentSender).build(),
                result -> callback.onCallback(result.getResultCode(), result.getData()));
    }
}
