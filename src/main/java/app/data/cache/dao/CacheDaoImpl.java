/*
 * Room implementation of CacheDao over the cache table's key, data and dead_line columns. insert
 * runs a compiled INSERT OR REPLACE through an EntityInsertionAdapter inside a transaction;
 * findByKey runs a pooled parameterized query and maps the first row onto a new CacheEntity.
 */
package app.data.cache.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvadex.tomato.weather.db.entity.CacheEntity;

public final class CacheDaoImpl implements CacheDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<CacheEntity> insertionAdapter;

    public CacheDaoImpl( RoomDatabase __db) {
        this.database = __db;
        // The adapter keeps the compiled statement and calls bind once per entity to fill the
        // three placeholders in column order.
        this.insertionAdapter =  new EntityInsertionAdapter<CacheEntity>(__db) {
            @Override
            // 定义存储实体的查询语句
            public String createQuery() {
                return "INSERT OR REPLACE INTO `cache` (`key`,`data`,`dead_line`) VALUES (?,?,?)";
            }

            @Override
            // 绑定实体的数据到查询语句
            public void bind(SupportSQLiteStatement statement, CacheEntity value) {
                // Nullable key and data go in as SQL NULL because bindString and bindBlob reject
                // null; dead_line is a primitive and is bound directly.
                if (value.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getKey());
                }
                if (value.getData() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindBlob(2, value.getData());
                }
                statement.bindLong(3, value.getDead_line());
            }
        };
        new EntityDeletionOrUpdateAdapter<CacheEntity>(__db) {
            @Override
            // 创建查询语句
            public String createQuery() {
                return "DELETE FROM `cache` WHERE `key` = ?";
            }

            @Override
            // 绑定数据
            public void bind(SupportSQLiteStatement statement, CacheEntity value) {
                if (value.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getKey());
                }
            }
        };
    }

    @Override
    public long insert(CacheEntity entity) {
        long insertAndGetId;
        // 断言没有正在进行的挂起事务
        this.database.assertNotSuspendingTransaction();
        // 开始事务
        this.database.beginTransaction();
        // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in
        // finally rolls the insert back.
        try {
            // 插入数据，并获取插入的数据的ID
            insertAndGetId = this.insertionAdapter.insertAndReturnId(entity);
            // 标记事务成功
            this.database.setTransactionSuccessful();
        } finally {
            // 结束事务
            this.database.endTransaction();
        }
        // This is the SQLite row id of the inserted or replacing row.
        return insertAndGetId;
    }


    @Override
    public CacheEntity findByKey(String key) {
        // 声明查询语句
        RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire("select *from cache where `key`=?", 1);
        // A null key binds NULL, and since `key`=NULL is never true in SQL, the query then matches
        // no row and the method returns null.
        if (key == null) {
            // 查询语句参数为空
            rawQuery.bindNull(1);
        } else {
            // 查询语句参数为字符串
            rawQuery.bindString(1, key);
        }

        // 断言数据库在查询时未处于暂停状态
        database.assertNotSuspendingTransaction();

        // 查询数据库，并转换为游标
        RoomDatabase roomDatabase = this.database;
        Cursor query = DBUtil.query(roomDatabase, rawQuery, false, null);  //DBUtil.query()函数用于执行查询语句，并将查询结果转换为游标。
        try {
            // 查询列的索引
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "key");  //CursorUtil.getColumnIndexOrThrow()函数用于获取查询结果中指定列名对应的索引，如果没有找到，则抛出异常。
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "data");  //CursorUtil.getColumnIndexOrThrow()函数用于获取查询结果中指定列名对应的索引，如果没有找到，则抛出异常。
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "dead_line");  //CursorUtil.getColumnIndexOrThrow()函数用于获取查询结果中指定列名对应的索引，如果没有找到，则抛出异常。
            CacheEntity cacheEntity = null;
            // Only the first row is mapped; an empty cursor leaves cacheEntity null instead of
            // producing an empty entity.
            if (query.moveToFirst()) {
                // 将查询结果转换为缓存实体
                cacheEntity = new CacheEntity();
                cacheEntity.setKey(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                cacheEntity.setData(query.isNull(columnIndexOrThrow2) ? null : query.getBlob(columnIndexOrThrow2));
                cacheEntity.setDead_line(query.getLong(columnIndexOrThrow3));
            }
            return cacheEntity;
        } finally {
            // Both the cursor and the pooled query are freed in finally, so a failing column
            // lookup does not leak them.
            query.close();
            rawQuery.release();
        }
    }


}
