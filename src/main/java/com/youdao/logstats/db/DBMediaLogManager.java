package com.youdao.logstats.db;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * Media (file) logs waiting for upload; read at most a given number at a time, which leave the
 * table.
 */
public class DBMediaLogManager {
    private final DBLogManager mLogs;

    public DBMediaLogManager(Context context) {
        mLogs = new DBLogManager(context, DBHelper.TABLE_MEDIA_LOG);
    }

    public void addMediaLog(String logContent, String server) {
        mLogs.addLog(logContent, server);
    }

    public Map<String, List<String>> getMediaLogs(int max) {
        return mLogs.takeLogs(max);
    }
}
