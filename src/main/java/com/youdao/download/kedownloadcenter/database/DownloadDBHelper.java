/*
 * SQLite helper for the download database, built on the ORMLite-based YDataHelper. One
 * process-wide instance from getHelper creates the BanXueDownload table on first open, runs a raw
 * column addition on upgrade, and lazily caches a checked Dao and an unchecked Dao for that table,
 * both keyed by String. close() drops both cached Daos, so the next getDao or getSimpleDataDao
 * call fetches fresh ones.
 */
package com.youdao.download.kedownloadcenter.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.youdao.YDatabase.YDataHelper;
import com.youdao.download.kedownloadcenter.model.BanXueDownload;
import com.youdao.jssdk.common.util.Logcat;

import java.sql.SQLException;

public class DownloadDBHelper extends YDataHelper {

    private static final String DATABASE_NAME = "banxue_download" + ".db";
    /**
     * Raising this number makes existing installs run onUpgrade the next time the database opens.
     */
    private static final int DATABASE_VERSION = 2;

    private Dao<BanXueDownload, String> courseDownloadDao = null;
    private RuntimeExceptionDao<BanXueDownload, String> courseDownloadRuntimeDao = null;

    public DownloadDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    /**
     * A table creation failure is rethrown unchecked, so opening the database fails instead of
     * carrying on without the table.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            Logcat.i(DownloadDBHelper.class.getName(), "onCreate");
            TableUtils.createTable(connectionSource, BanXueDownload.class);
        } catch (SQLException e) {
            Logcat.e(DownloadDBHelper.class.getName(), "Can't create database", e);
            throw new RuntimeException(e);
        }
    }


    /**
     * Runs the same ALTER for any old/new version pair, since i and i1 are not checked, then
     * refreshes the cached runtime Dao.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {
        try {
            getDao(BanXueDownload.class).executeRaw("ALTER TABLE `CourseDownload` ADD COLUMN permit BOOLEAN DEFAULT true;");
            courseDownloadRuntimeDao = getRuntimeExceptionDao(BanXueDownload.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private static DownloadDBHelper helper;

    /**
     * Synchronized lazy singleton: the context from the first call is the one kept, and contexts
     * passed on later calls are not used.
     */
    public static synchronized DownloadDBHelper getHelper(Context context) {
        if (helper == null) {
            helper = new DownloadDBHelper(context);
        }
        return helper;
    }

    /**
     * Fetches the checked Dao on first use and returns the cached one afterwards, until close()
     * clears it.
     */
    public Dao<BanXueDownload, String> getDao() throws SQLException {
        if (courseDownloadDao == null) {
            courseDownloadDao = getDao(BanXueDownload.class);
        }
        return courseDownloadDao;
    }

    public RuntimeExceptionDao<BanXueDownload, String> getSimpleDataDao() {
        if (courseDownloadRuntimeDao == null) {
            courseDownloadRuntimeDao = getRuntimeExceptionDao(BanXueDownload.class);
        }
        return courseDownloadRuntimeDao;
    }

    /**
     * Clearing the caches after super.close() stops Daos tied to the closed connection from being
     * handed out again.
     */
    @Override
    public void close() {
        super.close();
        courseDownloadDao = null;
        courseDownloadRuntimeDao = null;
    }
}
