package app.logging.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import app.logging.entity.LogEntry;

/**
 * 事件存储到数据库
 */
@Dao
public interface LogDao {

    /**
     * 写入
     *
     * @param log 事件实体
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(LogEntry log);
}
