// Stand-in for the maker's NOS upload SDK (com.netease.cloud.nos.android; never downloaded). The NOS cloud can't
// be had, so an upload is taken on a background thread and ends in onFailure with the reason; the
// saved upload contexts and the upload token are handled for real.
package com.netease.cloud.nos.android.core;

public class CallRet {
    private final Object fileParam;
    private final String uploadContext;
    private final int httpCode;
    private final String response;
    private final String callbackRetMsg;

    public CallRet(Object fileParam, String uploadContext, int httpCode, String response, String callbackRetMsg) {
        this.fileParam = fileParam;
        this.uploadContext = uploadContext;
        this.httpCode = httpCode;
        this.response = response;
        this.callbackRetMsg = callbackRetMsg;
    }

    public Object getFileParam() {
        return fileParam;
    }

    public String getUploadContext() {
        return uploadContext;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getResponse() {
        return response;
    }

    public String getCallbackRetMsg() {
        return callbackRetMsg;
    }
}
