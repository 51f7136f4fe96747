/*
 * Per-address record of priority, measured round-trip time, client success and failure counts and
 * last success and failure timestamps, all held as strings, plus a float grade. toJson and create
 * move the seven string fields through JSON under the same keys. grade is never written, so a
 * model rebuilt by create always has grade 0.
 */
package com.netease.httpdns.module;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class IPModel {

    private final static String IP = "ip";
    private final static String PRIORITY = "priority";
    private final static String RTT = "rtt";
    private final static String SUCCESS_NUM = "successNum";
    private final static String ERR_NUM = "errNum";
    private final static String FINALLY_SUCCESS_TIME = "finallySuccessTime";
    private final static String FINALLY_FAIL_TIME = "finallyFailTime";

    /**
     * Defaults: ip starts as an empty string and every counter or time starts as the string "0".
     */
    private final static float VALUE_ZERO = 0.0f;
    private final static String STRING_EMPTY = "";
    private final static String STRING_ZERO = "0";

    public String ip = STRING_EMPTY;
    // 优先级
    public String priority = STRING_ZERO;
    // 网络测速时间
    public String rtt = STRING_ZERO;
    // 当前客户端成功的次数
    public String successNum = STRING_ZERO;
    // 当前客户端失败的次数
    public String errNum = STRING_ZERO;
    // 客户端最近成功的时间，时间戳
    public String finallySuccessTime = STRING_ZERO;
    // 客户端最近失败的时间，时间戳
    public String finallyFailTime = STRING_ZERO;
    // 当前测速的评级
    public float grade = VALUE_ZERO;


    public IPModel() {
    }

    public IPModel(String ipStr) {
        this.ip = ipStr;
    }

    @Override
    public String toString() {
        return "IPModel{" +
                "ip='" + ip + '\'' +
                ", priority='" + priority + '\'' +
                ", rtt='" + rtt + '\'' +
                ", successNum='" + successNum + '\'' +
                ", errNum='" + errNum + '\'' +
                ", finallySuccessTime='" + finallySuccessTime + '\'' +
                ", finallyFailTime='" + finallyFailTime + '\'' +
                ", grade=" + grade +
                '}';
    }

    /**
     * Writes the seven string fields in key order; if JSONStringer throws, it prints the trace and
     * returns "{}".
     */
    public String toJson() {
        JSONStringer stringer = new JSONStringer();
        try {
            stringer.object()
                    .key(IP).value(ip)
                    .key(PRIORITY).value(priority)
                    .key(RTT).value(rtt)
                    .key(SUCCESS_NUM).value(successNum)
                    .key(ERR_NUM).value(errNum)
                    .key(FINALLY_SUCCESS_TIME).value(finallySuccessTime)
                    .key(FINALLY_FAIL_TIME).value(finallyFailTime)
                    .endObject();
            return stringer.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "{}";
        }
    }

    /**
     * Keys missing from the JSON become empty strings through optString, not the "0" defaults.
     * Empty or malformed input gives null.
     */
    public static IPModel create(String ipJson) {
        if (TextUtils.isEmpty(ipJson)) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject(ipJson);
            IPModel model = new IPModel();

            model.ip = obj.optString(IP);
            model.priority = obj.optString(PRIORITY);
            model.rtt = obj.optString(RTT);
            model.successNum = obj.optString(SUCCESS_NUM);
            model.errNum = obj.optString(ERR_NUM);
            model.finallySuccessTime = obj.optString(FINALLY_SUCCESS_TIME);
            model.finallyFailTime = obj.optString(FINALLY_FAIL_TIME);
            return model;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
