/*
 * Implements LogDao over Room: the constructor prepares an insertion adapter that writes a
 * LogEntry as an INSERT OR REPLACE row, and insert runs that adapter inside a transaction and
 * returns the new row id.
 */
package app.logging.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.logging.entity.LogEntry;

import java.util.Objects;

public final class LogDaoImpl implements LogDao {
     public final RoomDatabase __db;
     public final EntityInsertionAdapter<LogEntry> __insertionAdapterOfLogEntry;

   public LogDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfLogEntry = new EntityInsertionAdapter<LogEntry>(__db) {
         @Override
         public String createQuery() {
           return "INSERT OR REPLACE INTO `log` (`id`,`content`,`time`) VALUES (nullif(?, 0),?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, LogEntry value) {
           Objects.requireNonNull(value);
            // The entity's id is never read: binding 0 makes nullif(?, 0) yield NULL, so SQLite
            // assigns a fresh autoincrement id on every insert.
            stmt.bindLong(1, 0L);
           // A null content is stored as SQL NULL rather than failing the bind.
           if (value.content == null) {
              stmt.bindNull(2);
           } else {
              stmt.bindString(2, value.content);
           }

            stmt.bindLong(3, value.time);
         }
      };
      new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
           String _query = "delete from log";
           return _query;
         }
      };
   }

   @Override
   public long insert(LogEntry log) {
     this.__db.assertNotSuspendingTransaction();
     this.__db.beginTransaction();

     long _result;
     try {
       _result = this.__insertionAdapterOfLogEntry.insertAndReturnId(log);
       this.__db.setTransactionSuccessful();
     } finally {
       // Ending in finally rolls the transaction back when the insert throws before
       // setTransactionSuccessful is reached.
       this.__db.endTransaction();
     }

     return _result;
   }
}
