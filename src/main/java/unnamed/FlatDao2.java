/*
 * Room data access for table_flats: it inserts flats in bulk with replace on conflict, deletes
 * them all, and reads them as RxJava Singles by number, by id, or only while a cache timestamp is
 * fresh. The constructor builds a reusable insert adapter and a shared delete statement bound to
 * one RoomDatabase, and each write method ends its transaction in finally. Read methods acquire a
 * pooled query, bind arguments before the Single is made, and map each cursor row to a FlatEntity
 * by column name inside the Single's callable.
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.quadenex.dmh.data.persistence.entities.FlatEntity;

public final class FlatDao2 extends FlatDao {
  private final RoomDatabase __db;

  /**
   * Builds the INSERT statement and binds each FlatEntity into it; only insertAll uses it.
   */
  private final EntityInsertionAdapter<FlatEntity> __insertionAdapterOfFlatEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FlatDao2(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFlatEntity = new EntityInsertionAdapter<FlatEntity>(__db) {
      @Override
      public String createQuery() {
        // On a key conflict the stored row is replaced rather than the insert failing.
        return "INSERT OR REPLACE INTO `table_flats` (`id`,`number`,`entrance`,`floor`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FlatEntity value) {
        // Bind indexes are 1-based and must follow the column order in the query above: id,
        // number, entrance, floor.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNumber());
        stmt.bindLong(3, value.getEntrance());
        stmt.bindLong(4, value.getFloor());
      }
    };
    // One compiled DELETE statement shared between calls to deleteAll through acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_flats";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<FlatEntity> flats) {
    // The begin, mark-success, end sequence commits only when the insert finishes without an
    // exception; otherwise endTransaction rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in inside the one transaction, so a failure part way through leaves
      // none of the new rows.
      __insertionAdapterOfFlatEntity.insert(flats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void accept(final List<FlatEntity> flats) {
    // Whatever the base accept does commits as one unit. An exception skips
    // setTransactionSuccessful, so endTransaction rolls back.
    __db.beginTransaction();
    try {
      super.accept(flats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<FlatEntity>> getCachedFlats() {
    // Joins table_cache_time and keeps the flats only while the 'table_flats' last_time is under
    // 3600 seconds behind the current Unix seconds. Example: last_time 100 seconds ago gives 100 <
    // 3600 and returns every flat; 4000 seconds ago gives an empty list, as does having no cache
    // row at all.
    final String _sql = "SELECT table_flats.* FROM table_flats, table_cache_time WHERE table_cache_time.tab_name = 'table_flats' AND CAST(strftime('%s', CURRENT_TIMESTAMP) as integer) - table_cache_time.last_time < 3600 ";
    // The second argument is the bind count; this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs when the Single is subscribed, so each subscription reads the database
    // again with the same statement.
    return RxRoom.createSingle(new Callable<List<FlatEntity>>() {
      @Override
      public List<FlatEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          // Presizing to the cursor's row count avoids the list growing while rows are copied.
          final List<FlatEntity> _result = new ArrayList<FlatEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FlatEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            final int _tmpEntrance;
            _tmpEntrance = _cursor.getInt(_cursorIndexOfEntrance);
            final int _tmpFloor;
            _tmpFloor = _cursor.getInt(_cursorIndexOfFloor);
            _item = new FlatEntity(_tmpId,_tmpNumber,_tmpEntrance,_tmpFloor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement goes back to Room's pool only when this callable is garbage
      // collected, so it stays usable for repeated subscriptions.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and handed back in finally after the
    // transaction ends, so it returns to the shared holder even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<FlatEntity>> getFlatsByNumber(final int flatNumber) {
    final String _sql = "SELECT table_flats.* FROM table_flats WHERE table_flats.number = ?";
    // One placeholder, bound at index 1 with the flat number widened to long before the Single is
    // created.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, flatNumber);
    return RxRoom.createSingle(new Callable<List<FlatEntity>>() {
      @Override
      public List<FlatEntity> call() throws Exception {
        // Every flat with that number is returned; when none match, the result is an empty list,
        // not an error.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final List<FlatEntity> _result = new ArrayList<FlatEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FlatEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            final int _tmpEntrance;
            _tmpEntrance = _cursor.getInt(_cursorIndexOfEntrance);
            final int _tmpFloor;
            _tmpFloor = _cursor.getInt(_cursorIndexOfFloor);
            _item = new FlatEntity(_tmpId,_tmpNumber,_tmpEntrance,_tmpFloor);
            _result.add(_item);
          }
          return _result;
        } finally {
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
  public Single<FlatEntity> getFlatById(final int id) {
    final String _sql = "SELECT table_flats.* FROM table_flats WHERE table_flats.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<FlatEntity>() {
      @Override
      public FlatEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final FlatEntity _result;
          // Only the first row is read; any later rows in the cursor are not mapped.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            final int _tmpEntrance;
            _tmpEntrance = _cursor.getInt(_cursorIndexOfEntrance);
            final int _tmpFloor;
            _tmpFloor = _cursor.getInt(_cursorIndexOfFloor);
            _result = new FlatEntity(_tmpId,_tmpNumber,_tmpEntrance,_tmpFloor);
          } else {
            _result = null;
          }
          // An empty cursor becomes EmptyResultSetException with the query text in its message,
          // which the Single delivers as its error instead of a null value.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
