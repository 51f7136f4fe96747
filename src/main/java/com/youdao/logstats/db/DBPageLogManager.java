/*
 * Buffers page visits in the page_log table until they are read back all at once. addPageLog
 * writes one row per visit, with its extra params as Gson JSON. getPageLogs reads every row oldest
 * first and groups the visits by server in the order they were read. It then empties the table in
 * the same transaction, so each visit is returned only once.
 */
package com.youdao.logstats.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youdao.logstats.model.PageLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Page visits waiting to be merged into logs, by server; reading them empties the table.
 */
public class DBPageLogManager {
    /**
     * One Gson instance is shared by all instances of this class, for writing and for reading the
     * extra map.
     */
    private static final Gson GSON = new Gson();
    private final Context mContext;

    public DBPageLogManager(Context context) {
        mContext = context;
    }

    private SQLiteDatabase db() {
        return DBHelper.getHelper(mContext).getWritableDatabase();
    }

    public void addPageLog(PageLog log) {
        ContentValues values = new ContentValues();
        values.put("server", log.getLogServer());
        values.put("page", log.getPageName());
        values.put("start_time", log.getStartTime());
        values.put("end_time", log.getEndTime());
        // A null map is stored as SQL NULL so that reading can skip parsing; an empty map is
        // stored as "{}".
        values.put("extra", log.getExtraParams() == null ? null : GSON.toJson(log.getExtraParams()));
        db().insert(DBHelper.TABLE_PAGE_LOG, null, values);
    }

    public Map<String, List<PageLog>> getPageLogs() {
        Map<String, List<PageLog>> result = new LinkedHashMap<>();
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            try (Cursor c = db.query(DBHelper.TABLE_PAGE_LOG,
                    new String[]{"server", "page", "start_time", "end_time", "extra"}, null, null, null, null, "_id")) {
                while (c.moveToNext()) {
                    PageLog log = new PageLog();
                    log.setLogServer(c.getString(0));
                    log.setPageName(c.getString(1));
                    log.setStartTime(c.getLong(2));
                    log.setEndTime(c.getLong(3));
                    String extra = c.getString(4);
                    if (extra != null) {
                        // The TypeToken gives Gson the full generic type HashMap<String, String>,
                        // which a plain class literal cannot carry after erasure.
                        Map<String, String> map = GSON.fromJson(extra, new TypeToken<HashMap<String, String>>() {
                        }.getType());
                        log.setExtraParams(map);
                    }
                    // A visit with no server is grouped under the empty-string key, so the result
                    // never has a null key.
                    String server = log.getLogServer() == null ? "" : log.getLogServer();
                    List<PageLog> list = result.get(server);
                    if (list == null) {
                        list = new ArrayList<>();
                        // The LinkedHashMap keeps servers in the order their first visit was read.
                        result.put(server, list);
                    }
                    list.add(log);
                }
            }
            // beginTransaction takes the database exclusively, so no insert can land between the
            // query and this delete, and every deleted row was also returned.
            db.delete(DBHelper.TABLE_PAGE_LOG, null, null);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return result;
    }
}
