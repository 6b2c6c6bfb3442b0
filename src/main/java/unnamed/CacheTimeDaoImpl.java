/*
 * Provides Room access to per-tab cache timestamps in table_cache_time. The constructor builds a
 * shared insertion adapter that upserts rows and a shared statement that deletes rows by tab name,
 * and every method relies on both. insert and deleteByTabName run at once on the calling thread,
 * each inside its own transaction. findByTabName binds its query right away but runs it only when
 * the returned Single is subscribed.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.concurrent.Callable;

import ru.quadenex.dmh.data.persistence.entities.CacheTimeEntity;

public final class CacheTimeDaoImpl extends CacheTimeDao {
  private final RoomDatabase database;


  public CacheTimeDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<CacheTimeEntity>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes on a key is overwritten. nullif(?, 0) turns
        // an id of 0 into NULL, so the database picks the key: id 0 adds a new row, while id 7
        // replaces row 7.
        return "INSERT OR REPLACE INTO `table_cache_time` (`id`,`last_time`,`tab_name`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheTimeEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLastTime());
        // A null tab name is stored as SQL NULL.
        if (value.getTabName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTabName());
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This query is compiled once and reused; deleteByTabName borrows it with acquire and
        // hands it back with release.
        final String _query = "DELETE FROM table_cache_time WHERE table_cache_time.tab_name = ?";
        return _query;
      }
    };
  }

  private final EntityInsertionAdapter<CacheTimeEntity> insertionAdapter;

  private final SharedSQLiteStatement deleteStatement;

  @Override
  public Single<CacheTimeEntity> findByTabName(String tabName) {
    final String _sql = "SELECT * FROM table_cache_time WHERE tab_name = ?";
    // The pooled query has one bind slot and is released only in the callable's finalize, so it
    // stays valid for as long as the Single can be subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL gives tab_name = NULL, which SQL never matches, so a null name always ends in
    // EmptyResultSetException.
    if (tabName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tabName);
    }
    return RxRoom.createSingle(new Callable<CacheTimeEntity>() {
      @Override
      public CacheTimeEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_time");
          final int _cursorIndexOfTabName = CursorUtil.getColumnIndexOrThrow(_cursor, "tab_name");
          final CacheTimeEntity _result;
          // Only the first row is read; any further rows with the same tab name are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpLastTime;
            _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
            final String _tmpTabName;
            _tmpTabName = _cursor.getString(_cursorIndexOfTabName);
            _result = new CacheTimeEntity(_tmpId,_tmpLastTime,_tmpTabName);
          } else {
            _result = null;
          }
          // An empty result fails the Single with EmptyResultSetException, because an RxJava
          // Single cannot emit null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even when a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public long insert(CacheTimeEntity cacheTime) {
    // Room rejects this blocking call when it is made inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the row id of the row that was inserted or replaced.
      long _result = insertionAdapter.insertAndReturnId(cacheTime);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; otherwise, for example when
      // the insert throws, it rolls back.
      database.endTransaction();
    }
  }

  @Override
  public void deleteByTabName(String tabName) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    int _argIndex = 1;
    if (tabName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tabName);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The statement is released only after the transaction ends, so the next call can reuse it.
      deleteStatement.release(_stmt);
    }
  }
}
