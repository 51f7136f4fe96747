/*
 * Creates and upgrades one SQLite log database per product. Each product id gets its own file; for
 * product id "abc" the file is urs_sdk_log_abc.db.
 */
package com.netease.urs.modules.sdklog;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SDK log database of a product: table "log" (log_id, log_json, log_time, upload_count).
 */
class SdkLogDbHelper extends SQLiteOpenHelper {

    /**
     * Raising this makes existing databases run onUpgrade.
     */
    private static final int VERSION = 1;

    SdkLogDbHelper(Context context, String productId) {
        super(context, "urs_sdk_log_" + productId + ".db", null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets onUpgrade call this again after its drop. upload_count starts at 0
        // when an insert leaves it out.
        db.execSQL("CREATE TABLE IF NOT EXISTS log ("
                + "log_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "log_json TEXT NOT NULL, "
                + "log_time INTEGER NOT NULL, "
                + "upload_count INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table, so every stored log row is lost.
        db.execSQL("DROP TABLE IF EXISTS log");
        onCreate(db);
    }
}
