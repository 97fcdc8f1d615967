/*
 * Declares the Room database over the cache and city tables, with cacheDao and cityDao as its
 * access points. Companion.getDatabase hands out one process-wide instance, using double-checked
 * locking on the volatile field so only one database is built even when threads race.
 */
package com.jalvadex.tomato.weather.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.jalvadex.tomato.weather.db.entity.CacheEntity;
import com.jalvadex.tomato.weather.db.entity.CityEntity;

import app.data.cache.dao.CacheDao;
import app.data.cache.dao.CityDao;

/**
 * The app's database: the key/value cache and the saved cities. AppDatabase_Impl hands out the
 * tree's CacheDaoImpl and CityDaoImpl.
 */
@Database(entities = {CacheEntity.class, CityEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // This is volatile so that a thread reading it outside the lock sees a fully built database.
    private static volatile AppDatabase instance;

    public static final Companion Companion = new Companion();

    public abstract CacheDao cacheDao();

    public abstract CityDao cityDao();

    public static final class Companion {
        private Companion() {
        }

        public AppDatabase getDatabase(Context context) {
            AppDatabase db = instance;
            if (db == null) {
                synchronized (this) {
                    db = instance;
                    if (db == null) {
                        // The application context keeps the singleton from holding an Activity.
                        // allowMainThreadQueries lets DAO calls run on the UI thread without
                        // Room's thread check throwing.
                        db = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "fy-weather.db")
                                .allowMainThreadQueries().build();
                        instance = db;
                    }
                }
            }
            return db;
        }
    }
}
