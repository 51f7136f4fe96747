/*
 * Collects a log record through chained calls and writes it when track, report or upload is
 * called; all three do the same thing. Parameters are kept in a map and added to the record only
 * at write time. They are added only when both the master and its log sink are present; otherwise
 * the record is dropped without notice.
 */
package com.netease.urs;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.urs.modules.sdklog.ErrorLogInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds one SDK log record (an event, or an exception with its code and message) and writes it
 * to the instance's log sink.
 */
public final class ApiTracker {

    private static final String EVENT_EXCEPTION = "SDK_EXCEPTION";

    private final ErrorLogInfo info;
    private final Map<String, Object> params = new HashMap<>();

    private ApiTracker(String event) {
        this.info = new ErrorLogInfo(event);
    }

    /**
     * With no event name, the record is logged as an SDK exception. create(String) and
     * event(String) behave the same.
     */
    public static ApiTracker create() {
        return new ApiTracker(EVENT_EXCEPTION);
    }

    public static ApiTracker create(String event) {
        return new ApiTracker(event);
    }

    public static ApiTracker event(String event) {
        return new ApiTracker(event);
    }

    public ApiTracker operation(String operation) {
        info.setFunction(operation);
        return this;
    }

    public ApiTracker param(String key, Object value) {
        // A repeated key replaces the earlier value; addParam makes the same call.
        params.put(key, value);
        return this;
    }

    public ApiTracker addParam(String key, Object value) {
        return param(key, value);
    }

    public ApiTracker code(int code) {
        info.setErrorCode(code);
        return this;
    }

    public ApiTracker message(String message) {
        info.setMsg(message);
        return this;
    }

    public ApiTracker exception(Throwable throwable) {
        info.setThrowable(throwable);
        return this;
    }

    public void track(IServiceKeeperMaster master) {
        write(master);
    }

    public void report(IServiceKeeperMaster master) {
        write(master);
    }

    public void upload(IServiceKeeperMaster master) {
        write(master);
    }

    private void write(IServiceKeeperMaster master) {
        if (master == null) {
            return;
        }
        LogSink sink = master.obtainProxyOrNull(BasicSDKInstanceService.SDK_LOG_SERVICE);
        if (sink != null) {
            info.addParameters(params);
            sink.writeLog(info);
        }
    }
}
