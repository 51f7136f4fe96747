/*
 * Describes one error or event log entry. A caller creates it with an event type code and chains
 * setters to add an error code, message, account, exception text, login and origin types and extra
 * parameters. The log manager then fills in the shared session and device fields and calls toJson
 * to get the record it queues for storage. Extra parameters are kept as strings and written out as
 * one Base64 string of key=value pairs.
 */
package com.netease.urs.modules.sdklog;

import android.text.TextUtils;
import android.util.Base64;

import com.netease.android.extension.ext.CollectionExt;
import com.netease.android.extension.func.NFunc1R;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ErrorLogInfo extends BaseLogInfo {
    //② 私有参数
    /**
     * 事件类型
     */
    private String eventTypeCode;
    /**
     * 错误码
     */
    private Integer errorCode;
    /**
     * 提示文案
     */
    private String msg;
    /**
     * 登录账号
     */
    private String ssn;
    /**
     * 异常信息
     */
    private String stackTrace;
    /**
     * 接口名称
     */
    private String function;
    /**
     * 网络追踪信息
     */
    private String netTrace;
    /**
     * 登录类型
     */
    private String loginType;
    /**
     * 调用来源
     */
    private String originType;
    /**
     * 附加参数，上报时以Base64编码
     */
    private final Map<String, String> paramMap;

    /**
     * Only eventTypeCode is set here, so the other private fields stay null unless a setter runs.
     * On Android, JSONObject.put with a null value removes the key, so unset fields are left out
     * of the JSON.
     */
    public ErrorLogInfo(String eventTypeCode) {
        paramMap = new HashMap<>();
        this.eventTypeCode = eventTypeCode;
    }

    public ErrorLogInfo setThrowable(Throwable throwable) {
        // Only Throwable.toString is kept, which is the class name and message without the stack
        // frames. A null throwable clears any earlier value.
        this.stackTrace = throwableToString(throwable);
        return this;
    }

    private String throwableToString(Throwable throwable) {
        return throwable == null ? null : throwable.toString();
    }

    public String getSsn() {
        return ssn;
    }

    public String getStackTrace() {
        // An empty or null value is reported as null, because throwableToString(null) returns
        // null.
        return TextUtils.isEmpty(stackTrace) ? throwableToString(null) : stackTrace;
    }

    public ErrorLogInfo setSsn(String ssn) {
        this.ssn = ssn;
        return this;
    }

    public String getEventTypeCode() {
        return eventTypeCode;
    }

    public ErrorLogInfo setLoginType(String loginType) {
        this.loginType = loginType;
        return this;
    }

    public ErrorLogInfo setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public ErrorLogInfo setOriginType(String originType) {
        this.originType = originType;
        return this;
    }

    JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        // If any put throws, filling stops and the keys written so far are kept, and the partly
        // filled object is still returned. A null errorCode leaves the key out.
        try {
            jsonObject.put("sessionId", sessionId);
            jsonObject.put("eventTypeCode", eventTypeCode);
            jsonObject.put("time", time);
            jsonObject.put("ssn", ssn);
            jsonObject.put("platform", platform);
            jsonObject.put("version", version);
            jsonObject.put("appId", appId);
            jsonObject.put("carrier", carrier);
            jsonObject.put("network", network);
            jsonObject.put("resolution", resolution);
            jsonObject.put("emulator", emulator);
            jsonObject.put("appVersion", appVersion);
            jsonObject.put("systemVersion", systemVersion);
            jsonObject.put("model", model);
            jsonObject.put("userIp", userIp);
            jsonObject.put("ydUniqueId", ydUniqueId);
            jsonObject.put("bundleId", bundleId);
            jsonObject.put("timezone", timezone);
            jsonObject.put("netTrace", netTrace);
            jsonObject.put("errorCode", errorCode);
            jsonObject.put("msg", msg);
            jsonObject.put("function", function);
            jsonObject.put("stackTrace", getStackTrace());
            jsonObject.put("parameters", getParameters());
            jsonObject.put("loginType", loginType);
            jsonObject.put("originType", originType);
        } catch (Exception ignored) {
        }
        return jsonObject;
    }

    private String getParameters() {
        try {
            // Joins the entries as key=value with "&". For example {a=1, b=2} gives "a=1&b=2",
            // though the order follows HashMap iteration. The result is encoded with
            // Base64.DEFAULT, which adds line breaks. An empty string is returned if the join
            // gives null or anything throws.
            String prms = CollectionExt.join(paramMap.keySet(), "&", new NFunc1R<String, String>() {
                @Override
                public String call(String s) {
                    return s + "=" + paramMap.get(s);
                }
            });
            if (prms != null)
                return Base64.encodeToString(prms.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public ErrorLogInfo setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public ErrorLogInfo setFunction(String function) {
        this.function = function;
        return this;
    }

    public ErrorLogInfo addParameters(Map<String, Object> params) {
        // A null map does nothing. Entries with null values are skipped, a repeated key replaces
        // the earlier value, and every value is stored as its toString.
        if (params != null) {
            for (String key : params.keySet()) {
                Object value = params.get(key);
                if (value != null) {
                    paramMap.put(key, value.toString());
                }
            }
        }
        return this;
    }
}
