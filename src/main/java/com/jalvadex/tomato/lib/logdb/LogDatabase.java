package com.jalvadex.tomato.lib.logdb;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.logging.dao.LogDao;
import app.logging.entity.LogEntry;

/**
 * The event log database; LogRepository builds it once into {@link #instance}, holding
 * {@link #LOCK} as the lock. LogDatabase_Impl hands out LogDaoImpl.
 */
@Database(entities = {LogEntry.class}, version = 1, exportSchema = false)
public abstract class LogDatabase extends RoomDatabase {
    public static volatile LogDatabase instance;

    /** Lock for building {@link #instance}. */
    public static final Object LOCK = new Object();

    public abstract LogDao logDao();
}
