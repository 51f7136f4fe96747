/*
 * Declares a sink that takes ErrorLogInfo records through writeLog and has an uploadImmediately
 * trigger.
 */
package com.netease.urs;

import com.netease.urs.modules.sdklog.ErrorLogInfo;

public interface LogSink {
    public void uploadImmediately();

    public void writeLog(ErrorLogInfo info);
}
