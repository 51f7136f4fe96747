/*
 * Opens the DNS_CACHE SQLite database and shares one writable connection with the two singleton
 * table managers, which create and drop their own tables. init must run before the managers can
 * read or write, because they ignore calls while they hold no open database. Calling
 * getWritableDatabase is what triggers onCreate or onUpgrade, so the tables exist before the
 * managers receive the handle.
 */
package com.netease.httpdns.provider.dal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.netease.httpdns.provider.dal.manager.DNSCacheItemManager;
import com.netease.httpdns.provider.dal.manager.DNSServerManager;
import com.netease.httpdns.util.S;

/**
 * DNS Cache 本地数据库基础方法
 * 数据库 - DNS_CACHE
 */
public class DNSCacheOpenHelper extends SQLiteOpenHelper {

    private final static String DB_NAME = "DNS_CACHE";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, and here
     * that drops and recreates both tables, which loses all cached rows.
     */
    private final static int CURRENT_VERSION = 1002;


    public DNSCacheOpenHelper(Context context) {
        super(context, DB_NAME, null, CURRENT_VERSION);
    }

    /**
     * 打开可写数据库并交给各个表管理器，初始化本地化存储
     */
    public void init() {
        try {
            // Any failure here is only logged, which leaves the managers without a database and
            // every later call a no-op.
            SQLiteDatabase db = getWritableDatabase();
            DNSCacheItemManager.getInstance().setDatabase(db);
            DNSServerManager.getInstance().setDatabase(db);
        } catch (Throwable throwable) {
            S.LOG.e("[DNSCacheOpenHelper]init, error: ", throwable);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DNSCacheItemManager.getInstance().createTable(db);
        DNSServerManager.getInstance().createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrade keeps no data: both tables are dropped first and then recreated empty with the
        // current schema.
        if (newVersion > oldVersion) {
            DNSCacheItemManager.getInstance().dropTable(db);
            DNSServerManager.getInstance().dropTable(db);

            DNSCacheItemManager.getInstance().createTable(db);
            DNSServerManager.getInstance().createTable(db);
        }
    }
}
