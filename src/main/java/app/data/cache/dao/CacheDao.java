/*
 * Room DAO for the cache table: insert replaces a clashing row, and findByKey returns the row
 * whose key matches, or null when none does.
 */
package app.data.cache.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalvadex.tomato.weather.db.entity.CacheEntity;

@Dao
public interface CacheDao {
    // 定义insert函数，用于插入缓存实体
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(CacheEntity entity);

    // 定义findByKey函数，用于根据key查询缓存实体
    @Query("select *from cache where `key`=:key")
    CacheEntity findByKey(String key);
}
