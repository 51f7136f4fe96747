/*
 * Static logging front end that keeps one shared LogBase and one process name, both set by init,
 * and passes every tag and message call through to that LogBase. The tag is first prefixed by
 * buildTag and the message passed through buildMessage. init must run before any v, d, i, w, e,
 * ui, core or test call, since those use log without a null check; tryFlush alone tolerates an
 * uninitialised state.
 */
package com.youdao.ydimtask.common.log.sdk.wrapper;

import android.text.TextUtils;

import com.youdao.ydimtask.common.log.sdk.LogBase;

public abstract class AbsNimLog {
    
    /**
     * Shared by every caller in the process; each init call replaces it, so a later init switches
     * the backend for all callers.
     */
    private static LogBase log;
    private static String process;
    
    /**
     * Stores the backend and process name before calling log.init, so they are already replaced
     * even if log.init throws; a null log fails here with a NullPointerException after the fields
     * are set.
     */
    protected static void init(LogBase log, String process, String logDirectory, String baseFilename,
                               int maxFileSize, int maxLogFiles, int loglevel, boolean isRelease,
                               LogBase.LogInterceptor interceptor) {
        AbsNimLog.log = log;
        AbsNimLog.process = process;
        
        log.init(logDirectory, baseFilename, maxFileSize, maxLogFiles, loglevel, isRelease, interceptor);
    }

    /**
     * 清空log输出流, 提高log写入磁盘的及时性
     */
    public static void tryFlush(){
        // Before init, log is null and flushing does nothing.
        if(log != null){
            log.tryFlush();
        }
    }
    
    protected static LogBase getLog() {
        return log;
    }
    
    public static void v(String tag, String message) {
        log.v(buildTag(tag), buildMessage(message));
    }
    
    public static void v(String tag, String message, Throwable t) {
        log.v(buildTag(tag), buildMessage(message), t);
    }
    
    public static void d(String tag, String message) {
        log.d(buildTag(tag), buildMessage(message));
    }
    
    public static void d(String tag, String message, Throwable t) {
        log.d(buildTag(tag), buildMessage(message), t);
    }
    
    public static void i(String tag, String message) {
        log.i(buildTag(tag), buildMessage(message));
    }
    
    public static void i(String tag, String message, Throwable t) {
        log.i(buildTag(tag), buildMessage(message), t);
    }
    
    public static void w(String tag, String message) {
        log.w(buildTag(tag), buildMessage(message));
    }
    
    public static void w(String tag, String message, Throwable t) {
        log.w(buildTag(tag), buildMessage(message), t);
    }
    
    /**
     * No message is given, so an empty string goes through buildMessage.
     */
    public static void w(String tag, Throwable t) {
        log.w(buildTag(tag), buildMessage(""), t);
    }
    
    public static void e(String tag, String message) {
        log.e(buildTag(tag), buildMessage(message));
    }
    
    public static void e(String tag, String message, Throwable t) {
        log.e(buildTag(tag), buildMessage(message), t);
    }
    
    /**
     * ui and core send to log.i with the fixed tags "ui" and "core"; test sends to log.d with
     * "test".
     */
    public static void ui(String message) {
        log.i(buildTag("ui"), buildMessage(message));
    }
    
    public static void core(String message) {
        log.i(buildTag("core"), buildMessage(message));
    }
    
    public static void test(String message) {
        log.d(buildTag("test"), buildMessage(message));
    }
    
    protected static String buildTag(String tag) {
        // TextUtils.isEmpty treats null and "" alike. For example, process "main" and tag "Net"
        // give "[main]Net", while a null process leaves "Net" unchanged.
        if (!TextUtils.isEmpty(process)) {
            return "[" + process + "]" + tag;
        } else {
            return tag;
        }
    }
    
    /**
     * Returns the message unchanged.
     */
    protected static String buildMessage(String message) {
        return message;
    }
}
