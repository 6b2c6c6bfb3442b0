/*
 * Room data-access implementation for the dev_environments table. The constructor builds three
 * statement adapters: insert, delete by id and update by id, each binding Environment fields to
 * SQL placeholders. Each RxJava method wraps one operation in a Callable, so the database is
 * touched only on subscription. Writes run inside a transaction that is marked successful only
 * after the adapter returns, so an exception rolls back and reaches the subscriber's onError.
 * getAll acquires its query when called and maps every cursor row back to an Environment.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.quadenex.videocomfort.data.room.entities.Environment;

public final class EnvironmentDao_Impl implements EnvironmentDao {
  /**
   * Database given by the caller; every adapter, transaction and query in this class runs against
   * it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Environment> __insertionAdapterOfEnvironment;

  private final EntityDeletionOrUpdateAdapter<Environment> __deletionAdapterOfEnvironment;

  private final EntityDeletionOrUpdateAdapter<Environment> __updateAdapterOfEnvironment;

  public EnvironmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEnvironment = new EntityInsertionAdapter<Environment>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate id, abort the statement with
        // an exception rather than replace the row; placeholders 1 to 5 follow this column order,
        // which bind must match.
        return "INSERT OR ABORT INTO `dev_environments` (`id`,`name`,`base_url`,`dmh_url`,`key_payment_url`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Environment value) {
        // Each nullable getter is checked first: unboxing a null id for bindLong, or passing null
        // to bindString, would throw, so SQL NULL is bound instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getBaseUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBaseUrl());
        }
        if (value.getDmhUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDmhUrl());
        }
        if (value.getKeyPaymentUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKeyPaymentUrl());
        }
      }
    };
    this.__deletionAdapterOfEnvironment = new EntityDeletionOrUpdateAdapter<Environment>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row, so other fields of the passed Environment are ignored; a
        // null id binds NULL, and `id` = NULL matches no row, so nothing is deleted.
        return "DELETE FROM `dev_environments` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Environment value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfEnvironment = new EntityDeletionOrUpdateAdapter<Environment>(__db) {
      @Override
      public String createQuery() {
        // All five columns are rewritten, id included, and the sixth placeholder repeats the id as
        // the WHERE key.
        return "UPDATE OR ABORT `dev_environments` SET `id` = ?,`name` = ?,`base_url` = ?,`dmh_url` = ?,`key_payment_url` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Environment value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getBaseUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBaseUrl());
        }
        if (value.getDmhUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDmhUrl());
        }
        if (value.getKeyPaymentUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKeyPaymentUrl());
        }
        // Placeholder 6 uses the same id as placeholder 1, so the row is found by its current id;
        // a null id matches nothing and the update changes no row.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
  }

  @Override
  public Completable delete(final Environment environment) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // endTransaction in finally commits only if setTransactionSuccessful was reached; if
        // handle throws, the transaction rolls back and the Completable errors.
        __db.beginTransaction();
        try {
          // handle returns the affected row count, which is discarded, so deleting an absent row
          // still completes normally.
          __deletionAdapterOfEnvironment.handle(environment);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Long> insert(final Environment environment) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new row's SQLite rowid, which the Maybe emits as its success value; a
          // constraint conflict throws instead, skipping the commit.
          long _result = __insertionAdapterOfEnvironment.insertAndReturnId(environment);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final Environment environment) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected row count is discarded, so updating an id that is not stored completes
          // normally.
          __updateAdapterOfEnvironment.handle(environment);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<List<Environment>> getAll() {
    final String _sql = "SELECT * FROM dev_environments";
    // The pooled statement is acquired when getAll is called, not on subscription, and goes back
    // to the pool only when the Callable is finalized by garbage collection.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<Environment>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Environment> call() throws Exception {
        // Runs on whichever thread subscribes; the finally block closes the cursor even if mapping
        // a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved once by name before the loop; a missing column throws
          // IllegalArgumentException instead of reading a wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "base_url");
          final int _cursorIndexOfDmhUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "dmh_url");
          final int _cursorIndexOfKeyPaymentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "key_payment_url");
          // Presized to the row count; an empty table yields an empty list, which
          // Maybe.fromCallable emits as a success rather than as an empty completion.
          final List<Environment> _result = new ArrayList<Environment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Environment _item;
            final Integer _tmpId;
            // id is checked for NULL because getInt cannot report NULL and would give a number;
            // getString already returns null for NULL, so the text columns need no check.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpBaseUrl;
            _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
            final String _tmpDmhUrl;
            _tmpDmhUrl = _cursor.getString(_cursorIndexOfDmhUrl);
            final String _tmpKeyPaymentUrl;
            _tmpKeyPaymentUrl = _cursor.getString(_cursorIndexOfKeyPaymentUrl);
            _item = new Environment(_tmpId,_tmpName,_tmpBaseUrl,_tmpDmhUrl,_tmpKeyPaymentUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
