package com.netease.httpdns.provider.dal.manager;

import android.database.sqlite.SQLiteDatabase;

/**
 * Owner of one table of the DNS_CACHE database.
 */
public interface StorageDatabaseManager {
    void setDatabase(SQLiteDatabase db);

    void createTable(SQLiteDatabase db);

    void dropTable(SQLiteDatabase db);
}
