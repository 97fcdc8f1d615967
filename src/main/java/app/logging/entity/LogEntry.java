package app.logging.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 事件实体
 */
@Entity(tableName = "log")
public final class LogEntry {

    /**
     * 自增主键 id
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    /**
     * 日志内容
     */
    public String content = "";
    /**
     * 记录的时间
     */
    public long time;

    @Ignore
    public LogEntry(String content) {
        this.content = content;
        // The time comes from the wall clock in milliseconds.
        this.time = System.currentTimeMillis();
    }

    public LogEntry() {
    }
}
