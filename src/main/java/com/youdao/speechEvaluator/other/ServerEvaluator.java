/*
 * Sends one speech evaluation request to the server and reports the outcome to a listener.
 * EncryptHelper encrypts the parameters' query string into two parts, which are posted as "s" and
 * "et" with the parameters' timeout. The JSON reply is parsed into SpEvaResult and routed to
 * onResult or onError.
 */
package com.youdao.speechEvaluator.other;

import android.content.Context;

import com.youdao.sdk.app.EncryptHelper;
import com.youdao.sdk.app.HttpErrorCode;
import com.youdao.sdk.common.YouDaoLog;
import com.youdao.sdk.common.network.HttpHelper;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.speechEvaluator.SpEvaListener;
import com.youdao.speechEvaluator.SpEvaParameters;
import com.youdao.speechEvaluator.SpEvaResult;

import java.util.HashMap;
import java.util.Map;

public class ServerEvaluator {

    public static void evaluate(Context context, String query, final String text, SpEvaParameters parameters, final SpEvaListener listener) {
        String path = "https://openapi.youdao.com/iseapi";

        final Map<String, String> params = new HashMap<String, String>();
        String[] encryptStr = EncryptHelper.generateEncryptV1(parameters.buildQueryString(context, query, text));
        params.put("s", encryptStr[0]);
        params.put("et", encryptStr[1]);


        // An error code of 0 means success and hands the original reference text back with the
        // result, while any other code is forwarded unchanged. A null listener does not stop the
        // request from going out, but its outcome is dropped.
        HttpHelper.postRequest(path, params, new HttpHelper.HttpJsonListener() {
            @Override
            public void onResult(String result) {
                YouDaoLog.w("evaluateFromServer onResult");
                if (listener != null) {
                    SpEvaResult evaResult = new SpEvaResult(result);
                    if (evaResult.getErrorCode() == 0) {
                        listener.onResult(evaResult, text);
                    } else {
                        listener.onError(evaResult.getErrorCode());
                    }
                }
            }

            @Override
            public void onError(HttpErrorCode errorCode) {
                // The specific HttpErrorCode is only logged, and the listener always receives the
                // single HTTP_REQUEST_ERROR code.
                YouDaoLog.w("evaluateFromServer  http error:" + errorCode.name());
                if (listener != null) {
                    listener.onError(TranslateErrorCode.HTTP_REQUEST_ERROR.getCode());
                }
            }
        }, parameters.getTimeout());
    }
}
