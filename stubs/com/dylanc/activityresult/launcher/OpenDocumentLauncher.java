// Stand-in for ActivityResultLauncher (com.github.DylanCaiCoding:ActivityResultLauncher, JitPack, not served):
// lets the user pick a document of the given MIME types; calls back with its Uri, or null if none.
package com.dylanc.activityresult.launcher;

import android.net.Uri;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.contract.ActivityResultContracts;

public class OpenDocumentLauncher extends BaseActivityResultLauncher<String[], Uri> {

    public OpenDocumentLauncher(ActivityResultCaller caller) {
        super(caller, new ActivityResultContracts.OpenDocument());
    }
}
