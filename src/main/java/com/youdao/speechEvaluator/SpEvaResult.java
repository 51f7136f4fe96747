package com.youdao.speechEvaluator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's evaluation, kept as its JSON text; errorCode 0 means it was scored. A text that is
 * not JSON counts as error -1.
 */
public class SpEvaResult {
    private final String json;
    private final int errorCode;

    public SpEvaResult(String json) {
        this.json = json;
        int code;
        try {
            code = Integer.parseInt(new JSONObject(json).optString("errorCode", "-1"));
        } catch (JSONException | NumberFormatException | NullPointerException e) {
            code = -1;
        }
        this.errorCode = code;
    }

    public String getJson() {
        return json;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
