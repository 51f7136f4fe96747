/*
 * Stores upload batches that failed in the failed-log table and hands them back for retry.
 * addFailedLog writes one row, with the server turned into JSON text. getFailedLogs reads the
 * oldest rows and deletes exactly those rows in the same transaction. A batch that has been read
 * is therefore gone from the table and must be added again if its retry fails.
 */
package com.youdao.logstats.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.youdao.logstats.model.FailedLog;
import com.youdao.logstats.model.Server;
import com.youdao.logstats.util.LogStatsJson;

import java.util.ArrayList;
import java.util.List;

/**
 * Batches whose upload failed; each retry pass takes the oldest few out of the table.
 */
public class DBFailedLogManager {
    private final Context mContext;

    public DBFailedLogManager(Context context) {
        mContext = context;
    }

    private SQLiteDatabase db() {
        // The helper is a single instance for the process, so this manager shares one database
        // with the other managers.
        return DBHelper.getHelper(mContext).getWritableDatabase();
    }

    public void addFailedLog(FailedLog log) {
        ContentValues values = new ContentValues();
        // The server is stored as JSON text, which getFailedLogs turns back into a Server.
        values.put("server", LogStatsJson.getString(log.getLogServer(), Server.class));
        values.put("content", log.getLogContent());
        values.put("count", log.getLogCount());
        values.put("retry_times", log.getLogRetryTimes());
        values.put("retry_date", log.getLogRetryDate());
        db().insert(DBHelper.TABLE_FAILED_LOG, null, values);
    }

    public List<FailedLog> getFailedLogs(int max) {
        List<FailedLog> result = new ArrayList<>();
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            // Ordering by the autoincrement _id with max as the limit returns the oldest max rows;
            // a max of 0 returns none.
            try (Cursor c = db.query(DBHelper.TABLE_FAILED_LOG,
                    new String[]{"_id", "server", "content", "count", "retry_times", "retry_date"},
                    null, null, null, null, "_id", String.valueOf(max))) {
                while (c.moveToNext()) {
                    FailedLog log = new FailedLog();
                    // Column indexes follow the projection order above, so changing one means
                    // changing the other.
                    log.setId(c.getLong(0));
                    log.setLogServer(LogStatsJson.getObj(c.getString(1), Server.class));
                    log.setLogContent(c.getString(2));
                    log.setLogCount(c.getInt(3));
                    log.setLogRetryTimes(c.getInt(4));
                    log.setLogRetryDate(c.getString(5));
                    result.add(log);
                }
            }
            // Deleting by each id that was read, rather than by a range, removes only the rows
            // being returned.
            for (FailedLog log : result) {
                db.delete(DBHelper.TABLE_FAILED_LOG, "_id = ?", new String[]{String.valueOf(log.getId())});
            }
            // If anything above throws, this step is skipped and endTransaction rolls back the
            // deletes, which leaves the rows in the table for a later pass.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return result;
    }
}
