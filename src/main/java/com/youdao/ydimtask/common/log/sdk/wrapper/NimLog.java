package com.youdao.ydimtask.common.log.sdk.wrapper;

import com.youdao.ydimtask.common.log.sdk.LogBase;
import com.youdao.ydimtask.common.log.sdk.NDateLogImpl;
import com.youdao.ydimtask.common.log.sdk.NLogImpl;

/**
 * Entry point that picks the backend implementation and hands every setting to AbsNimLog.init.
 */
public class NimLog extends AbsNimLog {
    
    /**
     * Create a new File logger instance.
     *
     * @param process       进程名，非空时加在tag前
     * @param logDirectory  包含日志文件的目录
     * @param baseFilename  日志文件名的前缀
     * @param maxFileSize   每个日志文件的的最大尺寸
     * @param maxLogFiles   保存的总的日志文件的数量
     * @param loglevel      log级别
     * @param isReleaseMode 是否是正式版
     * @param interceptor   log拦截器
     */
    public static void initNLog(String process, String logDirectory, String baseFilename, int maxFileSize,
        int maxLogFiles, final int loglevel, final boolean isReleaseMode, LogBase.LogInterceptor interceptor) {
        // Each call creates a new backend and replaces the previous shared one.
        init(new NLogImpl(), process, logDirectory, baseFilename, maxFileSize, maxLogFiles, loglevel, isReleaseMode,
            interceptor);
    }
    
    /**
     * Same arguments as initNLog, but backed by NDateLogImpl instead of NLogImpl.
     */
    public static void initDateNLog(String process, String logDirectory, String baseFilename, int maxFileSize,
        int maxLogFiles, final int loglevel, final boolean isReleaseMode, LogBase.LogInterceptor interceptor) {
        
        init(new NDateLogImpl(), process, logDirectory, baseFilename, maxFileSize, maxLogFiles, loglevel, isReleaseMode,
            interceptor);
    }
}
