/*
 * Room entity for one row of the "cache" table, a byte payload stored under a string primary key
 * together with a long deadline, read and written through plain getters and setters.
 */
package com.jalvadex.tomato.weather.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

// 缓存表，按键存储数据及其过期时间
@Entity(tableName = "cache")
public final class CacheEntity {

    private byte[] data; // 缓存的数据

    /**
     * Nothing in this class compares the deadline with a clock; it is stored and returned as
     * given.
     */
    private long dead_line; // 缓存的过期时间

    /**
     * Room won't generate keys here, so each row needs a distinct key set by the caller; the empty
     * default gives the non-null column a value before setKey runs.
     */
    @PrimaryKey(autoGenerate = false)
    @NonNull
    private String key = ""; // 缓存的键值，唯一标识一个缓存


    public final byte[] getData() {
        return data;
    }

    public final long getDead_line() {
        return dead_line;
    }

    public final String getKey() {
        return key;
    }

    public final void setData(byte[] data) {
        this.data = data;
    }

    public final void setDead_line(long dead_line) {
        this.dead_line = dead_line;
    }

    public final void setKey(String key) {
        this.key = key;
    }
}
