package com.jalvadex.tomato.lib.logdb;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The callback LogRepository adds when it builds LogDatabase: notes in logcat when the log
 * database file is first created.
 */
public final class LogDatabase$Companion$buildDatabase$1 extends RoomDatabase.Callback {
    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
        super.onCreate(db);
        Log.i("LogDatabase", "created " + db.getPath());
    }
}
