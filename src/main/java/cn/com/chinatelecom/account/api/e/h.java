/*
 * Wraps the request id, as text, and the parameter string into one JSON text; for example, 42 and
 * "x" give {"reqId":"42","params":"x"}.
 */
package cn.com.chinatelecom.account.api.e;

import android.content.Context;

import org.json.JSONObject;

/**
 * Builds the parameter result of a pre-code request.
 */
public final class h {

    private h() {
    }

    public static String a(Context context, long reqId, String params) {
        try {
            JSONObject result = new JSONObject();
            result.put("reqId", String.valueOf(reqId));
            result.put("params", params);
            return result.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
