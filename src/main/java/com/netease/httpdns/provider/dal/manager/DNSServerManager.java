/*
 * Keeps one row per network type in the dns_server table, holding two environment codes, a JSON
 * content string and a creation time. The single instance gets its database through setDatabase.
 * Until then, or once that database is closed, row operations return early, isExist gives false
 * and query gives null. createOrUpdate chooses between insert and update by first checking whether
 * the network type already has a row. SQL errors are caught and logged, so callers never see them,
 * and a failed write just leaves the table unchanged.
 */
package com.netease.httpdns.provider.dal.manager;

import static com.netease.httpdns.provider.dal.model.DNSServer.COLUMN_CONTENT_JSON;
import static com.netease.httpdns.provider.dal.model.DNSServer.COLUMN_CREATED_AT;
import static com.netease.httpdns.provider.dal.model.DNSServer.COLUMN_NETWORK_ENVIRONMENT;
import static com.netease.httpdns.provider.dal.model.DNSServer.COLUMN_NETWORK_TYPE;
import static com.netease.httpdns.provider.dal.model.DNSServer.COLUMN_USE_ENVIRONMENT;
import static com.netease.httpdns.provider.dal.model.DNSServer.TABLE_NAME;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.netease.httpdns.module.IpEnvironment;
import com.netease.httpdns.provider.dal.model.DNSServer;
import com.netease.httpdns.util.S;

/**
 * DNS Server 在数据库中的CRUD
 * 以 networkType 作为唯一Key
 * <p>
 * 缓存网络 DNS 服务的相关的属性
 */

public class DNSServerManager implements StorageDatabaseManager {
    /**
     * Eagerly built singleton; the db field on it is shared by every caller.
     */
    private static DNSServerManager instance = new DNSServerManager();
    private SQLiteDatabase db;

    private DNSServerManager() {

    }

    public static DNSServerManager getInstance() {
        return instance;
    }

    @Override
    public void setDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    private boolean isDBAvailable() {
        return db != null && db.isOpen();
    }

    /**
     * 建表
     *
     * @param db sql library
     */
    @Override
    public void createTable(SQLiteDatabase db) {
        // Uses the database passed in rather than the field, because onCreate and onUpgrade call
        // it before setDatabase has run; a null argument does nothing.
        if (db == null) {
            return;
        }

        if (S.LOG.showLog()) {
            S.LOG.i("[DNSServerManager]createTable: " + TABLE_NAME);
        }
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("CREATE TABLE IF NOT EXISTS ");
            builder.append("`" + TABLE_NAME + "` (");
            // The order of these columns is what create's positional VALUES(?, ?, ?, ?, ?) insert
            // relies on.
            builder.append("`" + COLUMN_NETWORK_TYPE + "`" + " varchar(20),");
            builder.append("`" + COLUMN_NETWORK_ENVIRONMENT + "`" + " integer,");
            builder.append("`" + COLUMN_USE_ENVIRONMENT + "`" + " integer,");
            builder.append("`" + COLUMN_CONTENT_JSON + "`" + " text,");
            builder.append("`" + COLUMN_CREATED_AT + "` long, ");
            // network_type 唯一定义一个网络环境
            builder.append("UNIQUE" + "(" + COLUMN_NETWORK_TYPE + ") ");
            builder.append(");");
            db.execSQL(builder.toString());
        } catch (Throwable throwable) {
            S.LOG.e("[DNSServerManager]createTable, error", throwable);
        }
    }

    /**
     * 删表
     *
     * @param db sql library
     */
    @Override
    public void dropTable(SQLiteDatabase db) {
        if (db == null) {
            return;
        }
        if (S.LOG.showLog()) {
            S.LOG.i("[DNSServerManager]dropTable: " + TABLE_NAME);
        }
        try {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        } catch (Throwable throwable) {
            S.LOG.e("[DNSServerManager]dropTable, error: ", throwable);
        }
    }


    /**
     * 清空表数据
     */
    public void clearTable() {
        if (!isDBAvailable()) {
            return;
        }
        if (S.LOG.showLog()) {
            S.LOG.i("[DNSServerManager]clearTable: " + TABLE_NAME);
        }
        try {
            // Removes every row but keeps the table and its schema.
            db.execSQL("DELETE FROM " + TABLE_NAME);
        } catch (Throwable throwable) {
            S.LOG.e("[DNSServerManager]clearTable, error: ", throwable);
        }
    }

    /**
     * 创建或者更新
     *
     * @param server DNS Server
     */
    public void createOrUpdate(DNSServer server) {
        if (!isDBAvailable()) {
            return;
        }
        if (server == null) {
            return;
        }
        if (S.LOG.showLog()) {
            S.LOG.i("[DNSServerManager]createOrUpdate");
        }
        // Existence check and write are two separate statements, not a single upsert.
        if (isExist(server.getNetworkType())) {
            update(server);
        } else {
            create(server);
        }
    }


    /**
     * 网络类型是否存在
     *
     * @param networkType 网络类型
     */
    public boolean isExist(String networkType) {
        Cursor cursor = null;
        boolean isExist = false;
        if (!isDBAvailable()) {
            return false;
        }
        try {
            // The network type is bound as a parameter; any matching row makes the result true,
            // and a query error leaves it false.
            cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " where " + COLUMN_NETWORK_TYPE + "= ? ", new String[]{networkType});
            if (cursor.moveToFirst()) {
                isExist = true;
            }
        } catch (Throwable throwable) {
            S.LOG.e("[DNSServerManager]isExist, error: ", throwable);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isExist;
    }

    /**
     * 写入
     */
    public void create(DNSServer server) {
        if (!isDBAvailable()) {
            return;
        }
        if (server == null) {
            return;
        }

        try {
            // Values follow table order: network_type, network_environment, use_environment,
            // content_json, created_at. A null ipEnvironment or useIpType throws inside the try
            // block, so the error is only logged and nothing is inserted.
            db.execSQL("INSERT INTO " + TABLE_NAME + " VALUES(?, ?, ?, ?, ?)", new Object[]{//
                    server.getNetworkType(), server.getIpEnvironment().getCode(), server.getUseIpType().getCode(),//
                    server.getContentJson(), server.getCreatedAt()//
            });
            if (S.LOG.showLog()) {
                S.LOG.i("[DNSServerManager]create");
            }
        } catch (Throwable throwable) {
            S.LOG.e("[DNSServerDatabaseManager]save error: " + throwable.getMessage());
        }
    }

    /**
     * 更新
     */
    public void update(DNSServer server) {
        if (!isDBAvailable()) {
            return;
        }
        if (server == null) {
            return;
        }

        try {
            // created_at is not in the SET list, so a row keeps the time of its first insert
            // through all later updates.
            db.execSQL("UPDATE " + TABLE_NAME + " SET "//
                            + COLUMN_CONTENT_JSON + " = ? ," + COLUMN_NETWORK_ENVIRONMENT + " = ? ," + COLUMN_USE_ENVIRONMENT + " = ? " //
                            + " WHERE " + COLUMN_NETWORK_TYPE + " = ?"
                    , new Object[]{//
                            server.getContentJson(), server.getIpEnvironment().getCode(), server.getUseIpType().getCode(),//
                            server.getNetworkType()//
                    });
        } catch (Throwable throwable) {
            S.LOG.e("[DNSServerDatabaseManager]save error: ", throwable);
        }
    }

    /**
     * 查询
     */
    public DNSServer query(String networkType) {
        if (!isDBAvailable()) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE " + COLUMN_NETWORK_TYPE + " = ?", new String[]{networkType});
            DNSServer server = null;
            // The loop keeps the last row read; the UNIQUE constraint allows at most one, and no
            // match returns null.
            while (cursor.moveToNext()) {
                server = parseFromCursor(cursor);
            }
            return server;
        } catch (Throwable throwable) {
            S.LOG.e("[DNSServerDatabaseManager]queryAll, error: ", throwable);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached only when the query threw.
        return null;
    }


    /**
     * 从查询结果解析出 DNSServer 对象
     *
     * @param cursor db 的查询结果
     */
    private DNSServer parseFromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        DNSServer dnsServer = new DNSServer();
        // Columns are looked up by name, so this mapping does not depend on column order. The
        // stored integer codes are turned back into IpEnvironment values through
        // IpEnvironment.parse.
        dnsServer.setNetworkType(cursor.getString(cursor.getColumnIndex(COLUMN_NETWORK_TYPE)));
        dnsServer.setContentJson(cursor.getString(cursor.getColumnIndex(COLUMN_CONTENT_JSON)));
        dnsServer.setIpEnvironment(IpEnvironment.parse(cursor.getInt(cursor.getColumnIndex(COLUMN_NETWORK_ENVIRONMENT))));
        dnsServer.setUseIpType(IpEnvironment.parse(cursor.getInt(cursor.getColumnIndex(COLUMN_USE_ENVIRONMENT))));
        dnsServer.setCreatedAt(cursor.getLong(cursor.getColumnIndex(COLUMN_CREATED_AT)));
        return dnsServer;
    }

}
