package com.jalvadex.tomato.lib.logdb;

import androidx.room.RoomDatabase;

/**
 * The callback LogRepository adds when it builds LogDatabase.
 */
public final class LogDatabaseCallback extends RoomDatabase.Callback {
}
