/*
 * Supplies Room with the concrete schema and DAO objects for AppDatabase. createOpenHelper wires
 * table creation and dropping into a RoomOpenHelper, and createInvalidationTracker registers both
 * tables for change tracking. cacheDao and cityDao each lazily build one implementation and return
 * that same object afterwards. The DDL here has to match the columns CacheDaoImpl and CityDaoImpl
 * read and write.
 */
package com.jalvadex.tomato.weather.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.cache.dao.CacheDao;
import app.data.cache.dao.CacheDaoImpl;
import app.data.cache.dao.CityDao;
import app.data.cache.dao.CityDaoImpl;

/**
 * What Room's annotation processor would generate for AppDatabase (this build runs none): the
 * schema of the cache and city tables as CacheDaoImpl and CityDaoImpl use them.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private volatile CacheDao cacheDao;
    private volatile CityDao cityDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate version 1 must agree with version 1 on AppDatabase; RoomOpenHelper compares the
        // identity hash strings with the one it stores in the database.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // key is the primary key, so there is one row per key; data may be null, and
                // dead_line may not.
                db.execSQL("CREATE TABLE IF NOT EXISTS `cache` (`key` TEXT NOT NULL, `data` BLOB, `dead_line` INTEGER NOT NULL, PRIMARY KEY(`key`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `city` (`cityId` TEXT NOT NULL, `cityName` TEXT, `isLocal` INTEGER NOT NULL, PRIMARY KEY(`cityId`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `cache`");
                db.execSQL("DROP TABLE IF EXISTS `city`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the opened connection and sets up the invalidation tracker on it, so
                // observers of cache and city see later writes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "app-database-1", "app-database-1");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The tracker watches only the tables named here, so a new table needs adding here as well
        // as in createAllTables.
        return new InvalidationTracker(this, "cache", "city");
    }

    @Override
    public void clearAllTables() {
        // This throws on the main thread even though allowMainThreadQueries is set. Both DELETEs
        // commit together, or neither does if one fails.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `cache`");
            db.execSQL("DELETE FROM `city`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public CacheDao cacheDao() {
        // This is double-checked locking on the volatile field: the first check skips the lock
        // once the DAO exists, and the second stops two threads from each building one.
        if (cacheDao == null) {
            synchronized (this) {
                if (cacheDao == null) {
                    cacheDao = new CacheDaoImpl(this);
                }
            }
        }
        return cacheDao;
    }

    @Override
    public CityDao cityDao() {
        if (cityDao == null) {
            synchronized (this) {
                if (cityDao == null) {
                    cityDao = new CityDaoImpl(this);
                }
            }
        }
        return cityDao;
    }
}
