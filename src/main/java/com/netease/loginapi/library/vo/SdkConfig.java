/*
 * Holds SDK settings read from a JSON reply: whether to use HTTPS, the log level and log size, and
 * a config version. The log fields start from defaults of level 2 and size 5.
 */
package com.netease.loginapi.library.vo;

import com.netease.loginapi.annotation.SerializedKey;
import com.netease.loginapi.library.URSJsonResponse;

public class SdkConfig extends URSJsonResponse {
    public static final int LOG_SIZE = 5;
    public static final int LOG_LEVEL = 2;
    public static final int MIN_INTERVAL_MIN = 10;

    @SerializedKey("isHttps")
    public boolean isHttps;
    @SerializedKey("logLevel")
    public int logLevel = LOG_LEVEL;
    @SerializedKey("logSize")
    public int logSize = LOG_SIZE;

    @Override
    public String toString() {
        return "\n[" + getClass().getSimpleName() + "=>" + "isHttp:" + isHttps + " logLevel:" + logLevel + " logSize:" + logSize + "]";
    }

    public boolean isHttps() {
        return isHttps;
    }

    public void setHttps(boolean https) {
        isHttps = https;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public int getLogSize() {
        // Never returns less than 1: a stored 0 or -3 reads as 1, while 5 reads as 5. setLogSize
        // stores the raw value.
        return logSize<=1?1:logSize;
    }

    public void setLogSize(int logSize) {
        this.logSize = logSize;
    }

    @SerializedKey("configVersion")
    private long version;

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
