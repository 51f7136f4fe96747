/*
 * Builds JSON result objects that carry a status. The static helpers stamp Gson objects with a
 * code and a message, while Builder chains puts on an org.json object. The no-argument forms start
 * from an empty object and hand it to the one-argument forms.
 */
package com.youdao.jssdk.common.util;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理JsonObject相关逻辑的工具类
 *
 */
public class JsonUtils {

    public static JsonObject makeOkJsonObject() {
        JsonObject jsonObject = new JsonObject();
        return makeOkJsonObject(jsonObject);
    }

    public static JsonObject makeErrorJsonObject() {
        JsonObject jsonObject = new JsonObject();
        return makeErrorJsonObject(jsonObject);
    }

    /**
     * Writes code 1000 and errMsg OK into the given object, replacing any earlier values under
     * those keys; a null argument yields a fresh object.
     */
    public static JsonObject makeOkJsonObject(JsonObject jsonObject) {
        if(jsonObject == null)
            jsonObject = new JsonObject();
        jsonObject.addProperty("code", 1000);
        jsonObject.addProperty("errMsg", "OK");
        return jsonObject;
    }

    /**
     * Same as the success form, but with code 1002 and errMsg error.
     */
    public static JsonObject makeErrorJsonObject(JsonObject jsonObject) {
        if(jsonObject == null)
            jsonObject = new JsonObject();
        jsonObject.addProperty("code", 1002);
        jsonObject.addProperty("errMsg", "error");
        return jsonObject;
    }

    public static class Builder {
        private JSONObject jsonObject;

        public Builder() {
            jsonObject = new JSONObject();
        }

        /**
         * A JSONException from put is swallowed, so the key stays unset while the chain carries
         * on.
         */
        public Builder put(String name, String value) {
            try {
                jsonObject.put(name, value);
            } catch (JSONException e) {
            }
            return this;
        }

        public Builder put(String name, boolean value) {
            try {
                jsonObject.put(name, value);
            } catch (JSONException e) {
            }
            return this;
        }

        public Builder put(String name, int value) {
            try {
                jsonObject.put(name, value);
            } catch (JSONException e) {
            }
            return this;
        }

        public Builder setCodeStatus(int value) {
            return put("code", value);
        }

        /**
         * Returns the builder's own object rather than a snapshot, so puts made afterwards also
         * appear in it.
         */
        public JSONObject build() {
            return jsonObject;
        }
    }
}
