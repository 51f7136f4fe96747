// Stand-in for the maker's NOS upload SDK (com.netease.cloud.nos.android; never downloaded). The NOS cloud can't
// be had, so an upload is taken on a background thread and ends in onFailure with the reason; the
// saved upload contexts and the upload token are handled for real.
package com.netease.cloud.nos.android.utils;

import android.content.Context;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Util {
    private static final String PREFS = "nos_upload_contexts";

    /**
     * An upload token: the upload policy (bucket, object, deadline, callback) in Base64, signed with
     * HMAC-SHA256 under the secret key when one is given.
     */
    public static String getToken(String bucket, String object, long deadline, String accessId,
            String accessSecret, String callbackBody, String callbackUrl) throws JSONException {
        JSONObject policy = new JSONObject();
        policy.put("Bucket", bucket);
        policy.put("Object", object);
        policy.put("Expires", deadline);
        policy.putOpt("CallbackBody", callbackBody);
        policy.putOpt("CallbackUrl", callbackUrl);
        String encodedPolicy = Base64.encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        String signature = "";
        if (accessSecret != null) {
            try {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(accessSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
                signature = Base64.encodeToString(mac.doFinal(encodedPolicy.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return "UPLOAD " + accessId + ":" + signature + ":" + encodedPolicy;
    }

    /** The upload context saved for a file, or null. */
    public static String getData(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void setData(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
