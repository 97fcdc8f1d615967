/*
 * Holds one shared LogRepository whose only job is to expose the LogDao of a Room database stored
 * in "fy-weather-log.db". Companion.getInstance creates the repository on first call, and the
 * constructor in turn opens the database on first need and keeps it in LogDatabase.instance, so
 * both are created at most once per process through the same double-checked locking pattern.
 */
package app.logging;

import android.content.Context;

import androidx.room.Room;

import app.logging.dao.LogDao;

import com.jalvadex.tomato.lib.BaseApp;
import com.jalvadex.tomato.lib.logdb.LogDatabase;
import com.jalvadex.tomato.lib.logdb.LogDatabaseCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 事件存储工具
 */
public final class LogRepository {

    /**
     * 全局单例
     */
    public static volatile LogRepository instance;

    public final static Companion Companion = new Companion(null);

    /**
     * 操作
     */
    public final LogDao dao;

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * 获取单例
         */
        public LogRepository getInstance() {
            LogRepository current = instance;
            if (current == null) {
                // Re-reading under the lock stops two threads that both saw null from building two
                // repositories.
                synchronized (this) {
                    current = instance;
                    if (current == null) {
                        current = new LogRepository();
                        instance = current;
                    }
                }
            }
            return current;
        }
    }

    public LogRepository() {
        Context context = BaseApp.Companion.getContext();
        LogDatabase database = LogDatabase.instance;
        if (database == null) {
            synchronized (LogDatabase.LOCK) {
                database = LogDatabase.instance;
                if (database == null) {
                    // allowMainThreadQueries lets DAO calls run on the UI thread without Room
                    // throwing.
                    database = LogDatabase.instance = Room.databaseBuilder(context, LogDatabase.class, "fy-weather-log.db")
                            .allowMainThreadQueries().addCallback(new LogDatabaseCallback()).build();
                }
            }
        }
        this.dao = database.logDao();
    }

}
