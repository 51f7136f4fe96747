package com.youdao.YDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

/**
 * Thin wrapper over ORMLite TableUtils that binds every call to one connection source, which can
 * be swapped through setConnectionSource.
 */
public class YTableUtils {
    /**
     * Package-visible and mutable; every method reads it at call time, so a null here fails on the
     * next table operation.
     */
    ConnectionSource connectionSource;

    /**
     * Create utility class with the associated data-source.
     */
    public YTableUtils(ConnectionSource connectionSource) {
        this.connectionSource = connectionSource;
    }

    public ConnectionSource getConnectionSource() {

        return connectionSource;
    }

    public void setConnectionSource(ConnectionSource connectionSource) {
        this.connectionSource = connectionSource;
    }

    /**
     * Issue the database statements to create the table associated with a class.
     *
     * @param dataClass The class for which a table will be created.
     */
    public <T> int createTable(Class<T> dataClass) throws SQLException {
        // Returns the count of statements run; creating a table that already exists throws
        // SQLException.
        return TableUtils.createTable(connectionSource, dataClass);
    }

    public <T> int createTable(DatabaseTableConfig<T> tableConfig) throws SQLException {
        return TableUtils.createTable(connectionSource, tableConfig);
    }

    /**
     * Clear all data out of the table.
     *
     * @param dataClass The class for the database table.
     */
    public <T> int clearTable(Class<T> dataClass) throws SQLException {
        // Deletes rows but keeps the table and its schema.
        return TableUtils.clearTable(connectionSource, dataClass);
    }

    public <T> int clearTable(DatabaseTableConfig<T> tableConfig) throws SQLException {
        return TableUtils.clearTable(connectionSource, tableConfig);
    }

    /**
     * With ignoreErrors true, failures such as a missing table are ignored instead of thrown.
     */
    public <T> int dropTable(Class<T> dataClass, boolean ignoreErrors) throws SQLException {
        return TableUtils.dropTable(connectionSource, dataClass, ignoreErrors);
    }

    public <T> int dropTable(DatabaseTableConfig<T> tableConfig, boolean ignoreErrors) throws SQLException {
        return TableUtils.dropTable(connectionSource, tableConfig, ignoreErrors);
    }

    /**
     * Only builds the statements; nothing is run against the database.
     */
    public <T> List<String> getCreateTableStatements(Class<T> dataClass) throws SQLException {
        return TableUtils.getCreateTableStatements(connectionSource, dataClass);
    }

    public <T> List<String> getCreateTableStatements(DatabaseTableConfig<T> tableConfig) throws SQLException {
        return TableUtils.getCreateTableStatements(connectionSource, tableConfig);
    }
}
