/*
 * A single shared instance describes the cached-results table and creates or drops it. The unique
 * pair of host and network type allows at most one row per host on each network. createTable and
 * dropTable use the database passed to them, not the one stored by setDatabase. Both log and
 * swallow any SQL error, so a failed schema change never reaches the caller.
 */
package com.netease.httpdns.provider.dal.manager;

import android.database.sqlite.SQLiteDatabase;

import com.netease.httpdns.util.S;

/**
 * Table of the cached domain results, one row per host and network type.
 */
public class DNSCacheItemManager implements StorageDatabaseManager {

    public static final String TABLE_NAME = "dns_cache_item";
    public static final String COLUMN_HOST = "host";
    public static final String COLUMN_NETWORK_TYPE = "network_type";
    public static final String COLUMN_CONTENT_JSON = "content_json";
    public static final String COLUMN_CREATED_AT = "created_at";

    private static final DNSCacheItemManager instance = new DNSCacheItemManager();
    /**
     * Set through setDatabase for the table's readers and writers; the schema methods below take
     * their own database argument instead.
     */
    private SQLiteDatabase db;

    private DNSCacheItemManager() {
    }

    public static DNSCacheItemManager getInstance() {
        return instance;
    }

    @Override
    public void setDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        if (db == null) {
            return;
        }
        try {
            // IF NOT EXISTS makes repeated calls harmless. With UNIQUE(host, network_type), a
            // second row for the same pair is rejected or replaced by SQLite according to the
            // conflict clause the writer uses.
            db.execSQL("CREATE TABLE IF NOT EXISTS `" + TABLE_NAME + "` ("
                    + "`" + COLUMN_HOST + "` varchar(255),"
                    + "`" + COLUMN_NETWORK_TYPE + "` varchar(20),"
                    + "`" + COLUMN_CONTENT_JSON + "` text,"
                    + "`" + COLUMN_CREATED_AT + "` long, "
                    + "UNIQUE(" + COLUMN_HOST + ", " + COLUMN_NETWORK_TYPE + "));");
        } catch (Throwable throwable) {
            S.LOG.e("[DNSCacheItemManager]createTable, error", throwable);
        }
    }

    @Override
    public void dropTable(SQLiteDatabase db) {
        // A null database is skipped silently rather than raising an error.
        if (db == null) {
            return;
        }
        try {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        } catch (Throwable throwable) {
            S.LOG.e("[DNSCacheItemManager]dropTable, error: ", throwable);
        }
    }
}
