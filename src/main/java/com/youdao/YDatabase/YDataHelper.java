/*
 * Opens an ORMLite-backed SQLite database and gives callers a shared table-utilities object plus a
 * way to run work in a transaction. getTableUtils keeps that object tied to the helper's
 * connection source, and doInTransaction calls a fallback Callable when the transactional one
 * fails.
 */
package com.youdao.YDatabase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.support.ConnectionSource;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.Callable;

public class YDataHelper extends OrmLiteSqliteOpenHelper {
    /**
     * Java runs this initializer after the superclass constructor returns, so it takes the
     * inherited connectionSource as it stands at that point.
     */
    private YTableUtils yTableUtils = new YTableUtils(connectionSource);

    public YDataHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
    }

    public YDataHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion, int configFileId) {
        super(context, databaseName, factory, databaseVersion, configFileId);
    }

    public YDataHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion, File configFile) {
        super(context, databaseName, factory, databaseVersion, configFile);
    }

    public YDataHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion, InputStream stream) {
        super(context, databaseName, factory, databaseVersion, stream);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {

    }

    /**
     * Rebuilds the utilities if the field is null and refills a source that was cleared to null,
     * so the caller gets an object wired to this helper's current source.
     */
    public YTableUtils getTableUtils() {
        if (yTableUtils == null) {
            yTableUtils = new YTableUtils(connectionSource);
        } else {
            if (yTableUtils.getConnectionSource() == null) {
                yTableUtils.setConnectionSource(getConnectionSource());
            }
        }
        return yTableUtils;
    }

    public void doInTransaction(Callable callback, Callable cancel) {
        try {
            // ORMLite rolls back and rethrows if callback throws; the catch below then runs
            // cancel, prints both errors and swallows them, so callers never see a failure and the
            // callback's result is dropped.
            TransactionManager.callInTransaction(getConnectionSource(), callback);
        } catch (Exception e) {
            if (cancel != null) {
                try {
                    cancel.call();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            e.printStackTrace();
        }
    }
}
