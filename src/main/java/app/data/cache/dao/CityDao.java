/*
 * Room DAO for the city table: insert skips a row that clashes with an existing one, getAll lists
 * every row, and the delete queries remove the rows matching a city id or the whole table.
 */
package app.data.cache.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalvadex.tomato.weather.db.entity.CityEntity;

import java.util.List;

@Dao
public interface CityDao {
    // 插入操作，当冲突时忽略
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(CityEntity city);

    // 查询所有数据
    @Query("select * from city")
    List<CityEntity> getAll();

    // 按id删除数据
    @Query("delete from city where cityId=:id")
    void deleteById(String id);

    // 删除所有数据
    @Query("delete from city")
    void deleteAll();

}
