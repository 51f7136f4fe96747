// Stand-in for the maker's video NOS upload SDK (com.netease.vcloudnosupload; never downloaded):
// the callbacks of an upload. See NOSUpload.
package com.netease.vcloudnosupload;

import com.netease.cloud.nos.android.core.CallRet;

public class NOSUploadHandler {
    public interface UploadInitCallback {
        void onSuccess(String nosToken, String bucket, String object);

        void onFail(int errorCode, String msg);
    }

    public interface UploadCallback {
        void onUploadContextCreate(String uploadType, String uploadContext);

        void onProcess(long current, long length);

        void onSuccess(CallRet callRet);

        void onFailure(CallRet callRet);

        void onCanceled(CallRet callRet);
    }
}
