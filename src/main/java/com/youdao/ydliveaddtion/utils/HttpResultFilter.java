/*
 * Parses a JSON response body and hands it to a listener's success or error callback. It
 * recognizes three response shapes, tested in order: an "issucc" integer, a "success" boolean,
 * then a "code" integer where 0 means success. checkHttpResult needs a Context to load the
 * localized network_error text as its fallback message. filter needs no Context and passes on
 * whatever text the server sent, or empty text.
 */
package com.youdao.ydliveaddtion.utils;

import android.content.Context;
import android.text.TextUtils;

import com.youdao.ydliveaddtion.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 判断http请求的状态码
 */
public class HttpResultFilter {

    /**
     * 判断结果
     *
     * netStr string, 返回的json 结果
     * listener 请求的回调
     */
    public static void checkHttpResult(Context context, String netStr, OnHttpResultListener listener) {
        // With a null context or an empty body the listener is never called, so the caller gets no
        // callback at all.
        if(context == null || TextUtils.isEmpty(netStr)){
            return;
        }
        try {
            JSONObject headJson = new JSONObject(netStr);
            String networkError = context.getString(R.string.network_error);
            if(headJson.has("issucc")){
                int code = headJson.optInt("issucc");
                // Only 0 and 1 reach the listener; a body such as {"issucc":2} produces no
                // callback.
                switch (code) {
                    case 0:
                        listener.onHttpError(0, headJson.optString("reason", networkError));
                        break;
                    case 1:
                        listener.onHttpSuccess(headJson.optString("value"));
                        break;
                }
            }else if(headJson.has("success")){
                if(headJson.optBoolean("success")){
                    listener.onHttpSuccess(headJson.optString("result"));
                }else{
                    listener.onHttpError(0, headJson.optString("reason", networkError));
                }
            }else if(headJson.has("code")){
                int code = headJson.optInt("code");
                if(code == 0){
                    listener.onHttpSuccess(headJson.optString("data"));
                }else{
                    // A non-zero code is passed through unchanged, e.g. {"code":403} gives
                    // onHttpError(403, description), or the network_error text when description is
                    // absent.
                    listener.onHttpError(code, headJson.optString("description", networkError));
                }
            }else{
                listener.onHttpError(0, networkError);
            }
        }catch (JSONException e) {
            // Malformed JSON is logged and reported as a generic network error with code 0.
            e.printStackTrace();
            listener.onHttpError(0, context.getString(R.string.network_error));
        }
    }

    /**
     * checkHttpResult without a context: the same three response shapes, with the server's text
     * (or nothing) as the error message. An empty body is reported as an error.
     */
    public static void filter(String netStr, OnHttpResultListener listener) {
        if (TextUtils.isEmpty(netStr)) {
            listener.onHttpError(0, "");
            return;
        }
        try {
            JSONObject headJson = new JSONObject(netStr);
            if (headJson.has("issucc")) {
                // Unlike checkHttpResult, every issucc value other than 1, e.g. 2, is reported as
                // an error rather than ignored.
                if (headJson.optInt("issucc") == 1) {
                    listener.onHttpSuccess(headJson.optString("value"));
                } else {
                    listener.onHttpError(0, headJson.optString("reason"));
                }
            } else if (headJson.has("success")) {
                if (headJson.optBoolean("success")) {
                    listener.onHttpSuccess(headJson.optString("result"));
                } else {
                    listener.onHttpError(0, headJson.optString("reason"));
                }
            } else if (headJson.has("code") && headJson.optInt("code") == 0) {
                listener.onHttpSuccess(headJson.optString("data"));
            } else {
                listener.onHttpError(headJson.optInt("code"), headJson.optString("description"));
            }
        } catch (JSONException e) {
            listener.onHttpError(0, "");
        }
    }

    /**
     * Both checkers call exactly one of these methods per call, except the no-callback cases in
     * checkHttpResult.
     */
    public interface OnHttpResultListener {
        /**
         * http 请求成功
         *
         * data, string, 返回的json 字符串
         */
        void onHttpSuccess(String data);
        /**
         * http 请求异常
         *
         * code, int , 状态码
         * errorMsg, string, 错误msg
         */
        void onHttpError(int code, String errorMsg);
    }
}
