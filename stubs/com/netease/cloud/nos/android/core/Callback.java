// Stand-in for the maker's NOS upload SDK (com.netease.cloud.nos.android; never downloaded). The NOS cloud can't
// be had, so an upload is taken on a background thread and ends in onFailure with the reason; the
// saved upload contexts and the upload token are handled for real.
package com.netease.cloud.nos.android.core;

public interface Callback {
    void onUploadContextCreate(Object fileParam, String oldUploadContext, String newUploadContext);

    void onProcess(Object fileParam, long current, long total);

    void onSuccess(CallRet ret);

    void onFailure(CallRet ret);

    void onCanceled(CallRet ret);
}
