// Stand-in for the maker's cloud-API SDK (com.youdao.sdk, not fetched): its HTTP calls. The cloud service can't be
// had here: every request ends at once with ServiceUnavailable, on the caller's thread.
package com.youdao.sdk.common.network;

import com.youdao.sdk.app.HttpErrorCode;

import java.util.Map;

public class HttpHelper {

    public interface HttpJsonListener {
        void onResult(String result);

        void onError(HttpErrorCode errorCode);
    }

    public static void postRequest(String url, Map<String, String> params, HttpJsonListener listener, int timeout) {
        listener.onError(HttpErrorCode.ServiceUnavailable);
    }
}
