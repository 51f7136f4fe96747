/*
 * Owns the log database. It keeps one SQLiteOpenHelper per process, created on first use from the
 * application context with the database name from the tracker's config. closeHelper drops that
 * helper, so the next getHelper creates a new one. onCreate builds four tables, each with an
 * autoincrement _id that the managers use to read rows oldest first.
 */
package com.youdao.logstats.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.youdao.logstats.manager.YDLogTracker;

/**
 * The log database (name from LogConfig): tables of logs, media logs, failed batches and page
 * visits. One helper for the process, closed by closeHelper.
 */
public class DBHelper extends SQLiteOpenHelper {
    /**
     * Package-private, so only classes in this package refer to the tables by name.
     */
    static final String TABLE_LOG = "log";
    static final String TABLE_MEDIA_LOG = "media_log";
    static final String TABLE_FAILED_LOG = "failed_log";
    static final String TABLE_PAGE_LOG = "page_log";

    /**
     * Schema version handed to SQLiteOpenHelper.
     */
    private static final int VERSION = 1;
    private static DBHelper sHelper;

    private DBHelper(Context context, String name) {
        super(context, name, null, VERSION);
    }

    /**
     * Synchronized, so two threads asking at once share one helper. The database name is read only
     * when the helper is first created.
     */
    public static synchronized DBHelper getHelper(Context context) {
        if (sHelper == null) {
            // The application context keeps the helper from holding on to an activity for the life
            // of the process.
            sHelper = new DBHelper(context.getApplicationContext(), YDLogTracker.getLogConfig().getLogDBName());
        }
        return sHelper;
    }

    public static synchronized void closeHelper() {
        if (sHelper != null) {
            // Closing and clearing under the same lock as getHelper means a later call opens a
            // fresh helper rather than the closed one.
            sHelper.close();
            sHelper = null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_LOG + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, server TEXT, content TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_MEDIA_LOG + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, server TEXT, content TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_FAILED_LOG + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, server TEXT, content TEXT, "
                + "count INTEGER, retry_times INTEGER, retry_date TEXT)");
        // page_log stores start and end times as integers and the extra params as text.
        db.execSQL("CREATE TABLE " + TABLE_PAGE_LOG + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, server TEXT, page TEXT, "
                + "start_time INTEGER, end_time INTEGER, extra TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
