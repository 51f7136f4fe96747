// Stand-in for ActivityResultLauncher (com.github.DylanCaiCoding:ActivityResultLauncher, JitPack, not served):
// has the camera take a picture into a new file in the app's cache; calls back with the file's Uri, or
// null when no picture was taken.
package com.dylanc.activityresult.launcher;

import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.contract.ActivityResultContracts;

import com.dylanc.callbacks.Callback1;

import java.io.File;

public class TakePictureLauncher extends BaseActivityResultLauncher<Uri, Boolean> {

    public TakePictureLauncher(ActivityResultCaller caller) {
        super(caller, new ActivityResultContracts.TakePicture());
    }

    public void launch(Callback1<Uri> callback) {
        Context context = getContext();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        Uri uri = FileProviderUtils.getUriForFile(context, new File(dir, System.currentTimeMillis() + ".jpg"));
        launch(uri, taken -> callback.onCallback(Boolean.TRUE.equals(taken) ? uri : null));
    }
}
