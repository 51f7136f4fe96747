package com.youdao.logstats.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Logs waiting for upload, each stored with its server (the server's JSON text). Reading a batch
 * takes the rows out of the table: a batch that fails to upload comes back as a failed log.
 */
public class DBLogManager {
    private final Context mContext;
    private final String mTable;

    public DBLogManager(Context context) {
        this(context, DBHelper.TABLE_LOG);
    }

    DBLogManager(Context context, String table) {
        mContext = context;
        mTable = table;
    }

    private SQLiteDatabase db() {
        return DBHelper.getHelper(mContext).getWritableDatabase();
    }

    public void addLog(String logContent, String server) {
        ContentValues values = new ContentValues();
        values.put("server", server);
        values.put("content", logContent);
        db().insert(mTable, null, values);
    }

    /**
     * All waiting logs by server, oldest first; they leave the table.
     */
    public Map<String, List<String>> getBatchLogs() {
        return takeLogs(Integer.MAX_VALUE);
    }

    Map<String, List<String>> takeLogs(int limit) {
        Map<String, List<String>> result = new LinkedHashMap<>();
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            long lastId = -1;
            try (Cursor c = db.query(mTable, new String[]{"_id", "server", "content"}, null, null, null, null, "_id",
                    limit == Integer.MAX_VALUE ? null : String.valueOf(limit))) {
                while (c.moveToNext()) {
                    lastId = c.getLong(0);
                    String server = c.getString(1);
                    List<String> list = result.get(server);
                    if (list == null) {
                        list = new ArrayList<>();
                        result.put(server, list);
                    }
                    list.add(c.getString(2));
                }
            }
            if (lastId >= 0) {
                db.delete(mTable, "_id <= ?", new String[]{String.valueOf(lastId)});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return result;
    }
}
