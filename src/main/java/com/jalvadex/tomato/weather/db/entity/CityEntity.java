/*
 * Room entity for the "city" table, holding a city id as primary key, a display name and a local
 * flag. Room builds rows through the no-arg constructor and setters, while the two @Ignore'd or
 * marker constructors are for building instances in code.
 */
package com.jalvadex.tomato.weather.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.DefaultConstructorMarker;

// 城市信息表
@Entity(tableName = "city")
public final class CityEntity {

    @PrimaryKey(autoGenerate = false)
    @NonNull
    private String cityId = ""; // 城市的唯一标识符
    private String cityName = ""; // 城市的名称
    private boolean isLocal; // 是否为本地城市

    /**
     * Room instantiates through this constructor, then fills each column with the setters.
     */
    public CityEntity() {
    }

    public final String getCityId() {
        return this.cityId;
    }

    public final String getCityName() {
        return this.cityName;
    }

    public final boolean isLocal() {
        return this.isLocal;
    }

    public final void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public final void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public final void setLocal(boolean local) {
        this.isLocal = local;
    }

    @Ignore
    public CityEntity(String cityId, String cityName, boolean isLocal) {
        this.cityId = cityId;
        this.cityName = cityName;
        this.isLocal = isLocal;
    }

    // 默认参数构造：mask 第 3 位为 1 时 isLocal 取 false
    public CityEntity(String cityId, String cityName, boolean isLocal, int mask, DefaultConstructorMarker marker) {
        // For example, mask 4 (binary 100) gives isLocal false even when true is passed, while
        // mask 3 keeps the passed value; cityId and cityName are always forwarded unchanged.
        this(cityId, cityName, (mask & 4) != 0 ? false : isLocal);
    }
}
