/*
 * Provides Room access to saved login accounts in saved_accounts, kept per environment id and
 * ordered by timestamp. The constructor builds an insertion adapter and two shared delete
 * statements that the methods reuse. Every method returns an RxJava Maybe or Completable that
 * touches the database only when subscribed. Each write runs in its own transaction.
 * deleteExcessAccounts trims one environment down to its newest entries.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.quadenex.videocomfort.data.room.entities.SavedAccount;

public final class SavedAccountDaoImpl implements SavedAccountDao {
  private final RoomDatabase database;


  public SavedAccountDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<SavedAccount>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR ABORT, a row that clashes on a key fails the insert, and that failure
        // reaches the subscriber as an error from the Maybe rather than replacing the existing
        // row.
        return "INSERT OR ABORT INTO `saved_accounts` (`id`,`login`,`password`,`environment_id`,`timestamp`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedAccount value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getLogin() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLogin());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        // Environment id and timestamp are primitives, so they are always bound and never NULL.
        stmt.bindLong(4, value.getEnvironmentId());
        stmt.bindLong(5, value.getTimestamp());
      }
    };
    new EntityDeletionOrUpdateAdapter<SavedAccount>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `saved_accounts` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedAccount value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.deleteByCredentialsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row whose login and password both match. Because SQL = never matches NULL,
        // a null login or password deletes nothing.
        final String _query = "DELETE FROM saved_accounts WHERE login = ? AND password = ?";
        return _query;
      }
    };
    this.deleteOldStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder ?1 appears twice, so the single bound environment id feeds both the
        // outer filter and the subquery. The subquery finds the timestamp of the sixth-newest row
        // (OFFSET 5), and only rows strictly older than that are deleted. For example, with eight
        // rows stamped 10 to 80 the sixth-newest is 30, so the rows stamped 10 and 20 are deleted.
        // With six rows or fewer the subquery yields NULL, timestamp < NULL is never true, and
        // nothing is deleted. Rows that tie with the sixth-newest timestamp all survive.
        final String _query = "DELETE FROM saved_accounts WHERE environment_id = ?1 AND timestamp < (SELECT timestamp FROM saved_accounts WHERE environment_id = ?1 ORDER BY timestamp DESC LIMIT 1 OFFSET 5)";
        return _query;
      }
    };
  }

  private final EntityInsertionAdapter<SavedAccount> insertionAdapter;

  private final SharedSQLiteStatement deleteByCredentialsStatement;

  private final SharedSQLiteStatement deleteOldStatement;

  @Override
  public Maybe<Long> insert(final SavedAccount account) {
    // The insert is deferred until subscription, and the Maybe then emits the new row id.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          long _result = insertionAdapter.insertAndReturnId(account);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          // If setTransactionSuccessful did not run, for example because the insert aborted,
          // endTransaction rolls back.
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteExcessAccounts(final int environmentId) {
    // Completable.fromCallable ignores the callable's return value, so returning null here is
    // allowed.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteOldStatement.acquire();
        int _argIndex = 1;
        // Binding index 1 once fills both ?1 placeholders in the trim query.
        _stmt.bindLong(_argIndex, environmentId);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
          // The shared statement is released after the transaction ends so that the next call can
          // acquire it again.
          deleteOldStatement.release(_stmt);
        }
        return null;
      }
    });
  }

  @Override
  public Completable deleteByCredentials(final String login, final String password) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteByCredentialsStatement.acquire();
        int _argIndex = 1;
        if (login == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, login);
        }
        _argIndex = 2;
        if (password == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, password);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
          deleteByCredentialsStatement.release(_stmt);
        }
        return null;
      }
    });
  }

  @Override
  public Maybe<List<SavedAccount>> getAccountsForEnvironment(final int environmentId) {
    final String _sql = "SELECT * FROM saved_accounts WHERE environment_id = ? ORDER BY timestamp DESC";
    // The query is acquired and bound when this method is called, not at subscription. It is freed
    // only in finalize, so subscribing twice reruns the same bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, environmentId);
    // call never returns null, so the Maybe always emits a list, which is empty when the
    // environment has no accounts, unless the query throws.
    return Maybe.fromCallable(new Callable<List<SavedAccount>>() {
      @Override
      public List<SavedAccount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfEnvironmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "environment_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // The list is sized from getCount. Rows arrive newest first because of ORDER BY
          // timestamp DESC.
          final List<SavedAccount> _result = new ArrayList<SavedAccount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SavedAccount _item;
            final Integer _tmpId;
            // id is nullable in the entity, so a NULL column is mapped to a null Integer instead
            // of being read with getInt.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpLogin;
            _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            final int _tmpEnvironmentId;
            _tmpEnvironmentId = _cursor.getInt(_cursorIndexOfEnvironmentId);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item = new SavedAccount(_tmpId,_tmpLogin,_tmpPassword,_tmpEnvironmentId,_tmpTimestamp);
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
}
