package com.youdao.ydimtask.common;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks the result code of a task-server response: {"code": 0, "data": …} hands data on, any
 * other code hands the code and the server's description to onHttpError.
 */
public class HttpResultC3Filter {

    public static void checkHttpResult(String result, OnHttpResultC3Listener listener) {
        if (TextUtils.isEmpty(result)) {
            listener.onHttpError("", "");
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            String code = json.optString("code");
            if ("0".equals(code)) {
                listener.onHttpSuccess(json.optString("data"));
            } else {
                listener.onHttpError(code, json.optString("description"));
            }
        } catch (JSONException e) {
            listener.onHttpError("", "");
        }
    }

    public interface OnHttpResultC3Listener {
        void onHttpSuccess(String data);

        void onHttpError(String code, String msg);
    }
}
