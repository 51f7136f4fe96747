package com.netease.loginapi.expose;

/**
 * Result of an API call, on the main thread.
 */
public interface URSAPICallback {

    /**
     * @param response the API's result object
     * @param tag      the tag set on the API builder
     */
    @Deprecated
    void onSuccess(URSAPI api, Object response, Object tag);

    /**
     * @param type    URSException.RUNTIME, IO or BUSINESS
     * @param code    error code
     * @param subCode second code of the error, -1 when there is none
     */
    void onError(URSAPI api, int type, int code, int subCode, String msg, Object errorDescription, Object tag);
}
