/*
 * Supplies Room with the open helper, the invalidation tracker and the DAO for the single `log`
 * table. createOpenHelper wraps a schema-version-1 delegate that creates or drops the table and,
 * on open, records the database and starts change tracking. createInvalidationTracker watches only
 * "log", so observers learn of writes to that table. logDao builds one LogDaoImpl on first use and
 * then reuses it, and clearAllTables empties the table inside a transaction.
 */
package com.jalvadex.tomato.lib.logdb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.logging.dao.LogDao;
import app.logging.dao.LogDaoImpl;

/**
 * What Room's annotation processor would generate for LogDatabase (this build runs none): the
 * schema of the log table as LogDaoImpl uses it.
 */
public final class LogDatabase_Impl extends LogDatabase {
    /**
     * volatile so a thread that skips the lock in logDao() still sees a fully built LogDaoImpl.
     */
    private volatile LogDao logDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // id is filled by SQLite when inserted as null; content may be null, time may not.
                db.execSQL("CREATE TABLE IF NOT EXISTS `log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT, `time` INTEGER NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `log`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase must be set before the tracker starts, because RoomDatabase's own
                // calls go through it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "log-database-1", "log-database-1");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The table name here must match the one in createAllTables, or writes to it notify no
        // one.
        return new InvalidationTracker(this, "log");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, since the delete below blocks on disk.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // The delete is all-or-nothing: endTransaction rolls back unless setTransactionSuccessful
        // ran.
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `log`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public LogDao logDao() {
        // Checked twice, outside and inside the lock, so two first calls racing still build only
        // one DAO.
        if (logDao == null) {
            synchronized (this) {
                if (logDao == null) {
                    logDao = new LogDaoImpl(this);
                }
            }
        }
        return logDao;
    }
}
