/*
 * Room implementation of CityDao over the city table's cityId, cityName and isLocal columns. The
 * constructor prepares one insertion adapter and two shared delete statements that are reused on
 * every call. Each write first asserts it is not inside a suspending transaction, then runs in a
 * transaction that endTransaction rolls back unless it was marked successful. getAll reads every
 * row through a pooled query and maps each one onto a new CityEntity.
 */
package app.data.cache.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvadex.tomato.weather.db.entity.CityEntity;

import java.util.ArrayList;
import java.util.List;

public final class CityDaoImpl implements CityDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<CityEntity> insertionAdapter;

    public final SharedSQLiteStatement deleteByIdStatement;

    public final SharedSQLiteStatement deleteAllStatement;

    public CityDaoImpl( RoomDatabase database) {
        this.database = database;
        // Unlike the cache table's REPLACE, OR IGNORE skips an insert that clashes with a
        // uniqueness constraint and keeps the existing row.
        this.insertionAdapter = new EntityInsertionAdapter<CityEntity>(database) {
            public String createQuery() {  // 创建查询语句
                return "INSERT OR IGNORE INTO `city` (`cityId`,`cityName`,`isLocal`) VALUES (?,?,?)";  // 插入数据，忽略重复数据
            }

            public void bind(SupportSQLiteStatement statement, CityEntity value) {  // 绑定数据
                if (value.getCityId() == null) {
                    statement.bindNull(1);  // 绑定空值
                } else {
                    statement.bindString(1, value.getCityId());  // 绑定字符串
                }
                if (value.getCityName() == null) {
                    statement.bindNull(2);  // 绑定空值
                } else {
                    statement.bindString(2, value.getCityName());  // 绑定字符串
                }
                // isLocal is stored as the integer 1 or 0; getAll turns any nonzero value back
                // into true.
                statement.bindLong(3, value.isLocal() ? 1 : 0);  // 绑定布尔值
            }
        };

        // SharedSQLiteStatement compiles its SQL once and hands the same statement out on acquire,
        // so every acquire must be paired with a release, as both delete methods do in finally.
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            public String createQuery() {  // 创建查询语句
                return "delete from city where cityId=?";  // 根据ID删除数据
            }
        };

        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            public String createQuery() {  // 创建查询语句
                return "delete from city";  // 删除所有数据
            }
        };
    }


    @Override
    public long insert(final CityEntity city) {
        this.database.assertNotSuspendingTransaction();//断言非暂停事务
        this.database.beginTransaction();
        try {
            long insertAndReturnId = this.insertionAdapter.insertAndReturnId(city);  //插入城市，并返回插入后的ID
            this.database.setTransactionSuccessful();
            // Returning inside try still runs the finally block, so endTransaction commits only
            // after setTransactionSuccessful has been called.
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<CityEntity> getAll() {
        RoomSQLiteQuery _sql_0 = RoomSQLiteQuery.acquire("select * from city", 0);//获取查询接口，查询city表中的所有数据
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, _sql_0, false, null);//查询数据库，获取游标
        try {
            int cityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cityId");//获取cityId列的索引
            int cityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cityName");//获取cityName列的索引
            int isLocalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLocal");//获取isLocal列的索引
            // Presized to the row count; an empty table yields an empty list, never null.
            List<CityEntity> _result = new ArrayList<CityEntity>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once
            // and stops after the last.
            while (cursor.moveToNext()) { // 移动到下一行数据
                CityEntity _item = new CityEntity();//实例化CityEntity对象
                if (cursor.isNull(cityIdIndex)) {//如果cityId列为空
                    _item.setCityId(null); // 设置为空
                } else {
                    _item.setCityId(cursor.getString(cityIdIndex)); // 设置为当前行的cityId列的值
                }
                if (cursor.isNull(cityNameIndex)) { // 如果cityName列为空
                    _item.setCityName(null); // 设置为空
                } else {
                    _item.setCityName(cursor.getString(cityNameIndex)); // 设置为当前行的cityName列的值
                }
                _item.setLocal(cursor.getInt(isLocalIndex) != 0); // 设置isLocal列的值
                _result.add(_item); // 将结果添加到_result列表中
            }
            return _result;
        } finally {
            cursor.close();//关闭游标
            _sql_0.release();//释放查询
        }
    }

    @Override
    public void deleteById(String cityId) {
        this.database.assertNotSuspendingTransaction();//断言非暂停事务
        // The id is bound before the transaction starts; a null id binds NULL, and cityId=NULL is
        // never true, so nothing is deleted.
        SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
        if (cityId == null) { //判断cityId是否为null，如果为null，就绑定一个null值
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, cityId);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after endTransaction, so the shared statement is free for the next caller
            // even if the delete threw.
            this.deleteByIdStatement.release(_stmt);//释放查询语句
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();//获取SQLite语句
        this.database.beginTransaction();//开始事务
        try {

            // Deletes every row in one statement; on an empty table it affects zero rows.
            _stmt.executeUpdateDelete();//执行更新操作
            this.database.setTransactionSuccessful();//标记事务成功
        } finally {
            this.database.endTransaction();//结束事务
            this.deleteAllStatement.release(_stmt);//释放语句
        }
    }
}
