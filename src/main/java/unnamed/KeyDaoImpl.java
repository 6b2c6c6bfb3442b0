/*
 * Stores and reads key rows in table_keys and their device rows in table_devices through a Room
 * database, implementing the abstract KeyDao. The constructor prepares the insert, update and
 * delete statements once against __db, and each write method runs one of them inside its own
 * transaction. Reads return RxJava Single or Observable wrappers whose Callable runs the query
 * when subscribed. The KeyWithDevices reads walk the key cursor twice: first to collect key ids
 * into a sparse map, which the private fetch helper fills from table_devices, then to pair each
 * key with its filled list. Date columns pass through the shared __converters in both directions.
 */
package unnamed;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

import ru.quadenex.dmh.data.persistence.Converters;
import ru.quadenex.dmh.data.persistence.entities.DeviceEntity;
import ru.quadenex.dmh.data.persistence.entities.KeyEntity;
import ru.quadenex.dmh.data.persistence.entities.KeyWithDevices;

@SuppressWarnings("unchecked")
public final class KeyDaoImpl extends KeyDao {
  /**
   * One Converters instance serves both binding and reading, so the start_date and end_date
   * strings written by the adapters are read back by parseDateTime in the query methods; changing
   * either conversion affects stored data in both directions.
   */
  private final Converters __converters = new Converters();

  /**
   * Every adapter, shared statement and query in this class runs against this database, and the
   * write and relation-reading methods open their transactions on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DeviceEntity> __insertionAdapterOfDeviceEntity;

  private final EntityInsertionAdapter<KeyEntity> __insertionAdapterOfKeyEntity;

  /**
   * Used only by updateKey; the target row is matched by key id through parameter 11.
   */
  private final EntityDeletionOrUpdateAdapter<KeyEntity> __updateAdapterOfKeyEntity;

  /**
   * Each SharedSQLiteStatement is borrowed with acquire and returned with release; the delete
   * methods release in a finally block, so a failed delete still hands the statement back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllKeys;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDevices;

  private final SharedSQLiteStatement __preparedStmtOfDeleteKey;

  /**
   * Only builds the adapters and statements; no SQL runs here.
   */
  public KeyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceEntity = new EntityInsertionAdapter<DeviceEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL when the entity id is 0, so a device with id 0 is inserted with
        // a NULL id rather than 0, while a nonzero id such as 7 is kept and, under OR REPLACE, a
        // row that conflicts on it is replaced.
        return "INSERT OR REPLACE INTO `table_devices` (`id`,`id_key`,`id_device`,`device_type`,`status`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceEntity value) {
        // Parameter indexes are 1-based and follow the column order in createQuery, so reordering
        // columns there means renumbering every bind call here.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdKey());
        stmt.bindLong(3, value.getIdDevice());
        // A null device type or status is bound as SQL NULL instead of being passed to bindString.
        if (value.getDeviceType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceType());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
      }
    };
    this.__insertionAdapterOfKeyEntity = new EntityInsertionAdapter<KeyEntity>(__db) {
      @Override
      public String createQuery() {
        // Unlike the device query, the id is bound as given with no nullif, so inserting a key
        // whose id conflicts with a stored row replaces that row through OR REPLACE.
        return "INSERT OR REPLACE INTO `table_keys` (`id`,`id_house`,`type`,`type_name`,`code`,`start_date`,`end_date`,`flat_id`,`owner_type`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KeyEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdHouse());
        stmt.bindLong(3, value.getType());
        if (value.getTypeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTypeName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        final String _tmp;
        // Dates are stored as the string produced by dateTimeToString; when it returns null the
        // column gets SQL NULL.
        _tmp = __converters.dateTimeToString(value.getStartDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.dateTimeToString(value.getEndDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // flat_id and owner_type are bound with bindLong and no null branch, so this adapter never
        // writes NULL to either column.
        stmt.bindLong(8, value.getFlatId());
        stmt.bindLong(9, value.getOwnerType());
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
      }
    };
    this.__updateAdapterOfKeyEntity = new EntityDeletionOrUpdateAdapter<KeyEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT undoes only this statement on a constraint violation and raises an
        // exception, which leaves updateKey's transaction unmarked as successful. Parameters 1–10
        // repeat the insert bindings and parameter 11 selects the row, so a key whose id has no
        // stored row changes nothing.
        return "UPDATE OR ABORT `table_keys` SET `id` = ?,`id_house` = ?,`type` = ?,`type_name` = ?,`code` = ?,`start_date` = ?,`end_date` = ?,`flat_id` = ?,`owner_type` = ?,`description` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KeyEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdHouse());
        stmt.bindLong(3, value.getType());
        if (value.getTypeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTypeName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        final String _tmp;
        _tmp = __converters.dateTimeToString(value.getStartDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.dateTimeToString(value.getEndDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        stmt.bindLong(8, value.getFlatId());
        stmt.bindLong(9, value.getOwnerType());
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
        // Binding the same id both as the new value and as the WHERE target means this adapter
        // cannot change a key's id.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllKeys = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every key row; device rows stay in table_devices and are removed only by
        // deleteAllDevices.
        final String _query = "DELETE FROM table_keys";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDevices = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_devices";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is bound by deleteKey on each acquire, before execution.
        final String _query = "DELETE FROM table_keys WHERE table_keys.id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertDeviceKeys(List<DeviceEntity> slaveDeviceKeySets) {
    // Room's guard that fails fast when this blocking write is called from a coroutine context
    // tied to a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction: if any row throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back every row of this call.
      __insertionAdapterOfDeviceEntity.insert(slaveDeviceKeySets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertKeys(List<KeyEntity> keys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfKeyEntity.insert(keys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateKey(KeyEntity key) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is discarded here; a key with no stored
      // row leaves the table as it was, without error.
      __updateAdapterOfKeyEntity.handle(key);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertKey(KeyEntity key) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-row form of insertKeys, with the same OR REPLACE behaviour on a conflicting id.
      __insertionAdapterOfKeyEntity.insert(key);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Observable<List<KeyWithDevices>> observeCachedKeys() {
    // Cross-joins the keys with the cache-time row named table_keys and keeps them only while that
    // row's last_time is less than 3600 seconds before the current Unix time. For example, with
    // now at 10000 and last_time 7000 the difference is 3000 and every key is returned; with
    // last_time 6000 it is 4000 and the list is empty. With no such cache row the list is empty,
    // and each matching cache row yields one copy of each key.
    final String _sql = "SELECT table_keys.* from table_keys, table_cache_time WHERE table_cache_time.tab_name = 'table_keys' AND CAST(strftime('%s', CURRENT_TIMESTAMP) as integer) - table_cache_time.last_time < 3600";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs call() when Room reports a change to any of the three listed tables; passing the
    // 3600-second limit changes no table, so expiry alone triggers no new emission.
    return RxRoom.createObservable(__db, true, new String[]{"table_devices","table_keys","table_cache_time"}, new Callable<List<KeyWithDevices>>() {
      @Override
      protected void finalize() {
        // The pooled query is reused by every re-run, so it goes back to Room's pool only when
        // this Callable is finalized, not after each call.
        _statement.release();
      }

      @Override
      public List<KeyWithDevices> call() throws Exception {
        // The key query and the device query in the helper share this transaction, so each
        // emission pairs keys with devices read from the same database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIdHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "id_house");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
            final int _cursorIndexOfFlatId = CursorUtil.getColumnIndexOrThrow(_cursor, "flat_id");
            final int _cursorIndexOfOwnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_type");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            // First pass: one empty list per distinct key id, keyed by that id, for the relation
            // helper to fill.
            final LongSparseArray<ArrayList<DeviceEntity>> _collectionDevices = new LongSparseArray<ArrayList<DeviceEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<DeviceEntity> _tmpDevicesCollection = _collectionDevices.get(_tmpKey);
              if (_tmpDevicesCollection == null) {
                _tmpDevicesCollection = new ArrayList<DeviceEntity>();
                _collectionDevices.put(_tmpKey, _tmpDevicesCollection);
              }
            }
            // Rewinds to before the first row so the second loop's moveToNext starts again at row
            // 0; without it the second loop would see no rows.
            _cursor.moveToPosition(-1);
            __fetchRelationshipDevicesAsruQuadenexDmhDataPersistenceEntitiesDeviceEntity(_collectionDevices);
            final List<KeyWithDevices> _result = new ArrayList<KeyWithDevices>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final KeyEntity _item;
              // A row whose columns are all NULL yields a null KeyEntity, which is still paired
              // with the device list for its id.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdHouse) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfTypeName) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfFlatId) && _cursor.isNull(_cursorIndexOfOwnerType) && _cursor.isNull(_cursorIndexOfDescription)) {
                _item = null;
              } else {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpIdHouse;
                _tmpIdHouse = _cursor.getInt(_cursorIndexOfIdHouse);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpTypeName;
                _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                final DateTime _tmpStartDate;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfStartDate);
                _tmpStartDate = __converters.parseDateTime(_tmp);
                final DateTime _tmpEndDate;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfEndDate);
                _tmpEndDate = __converters.parseDateTime(_tmp_1);
                final int _tmpFlatId;
                _tmpFlatId = _cursor.getInt(_cursorIndexOfFlatId);
                final int _tmpOwnerType;
                _tmpOwnerType = _cursor.getInt(_cursorIndexOfOwnerType);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item = new KeyEntity(_tmpId,_tmpIdHouse,_tmpType,_tmpTypeName,_tmpCode,_tmpStartDate,_tmpEndDate,_tmpFlatId,_tmpOwnerType,_tmpDescription);
              }
              // The list comes from the map filled by the helper; the empty-list fallback gives a
              // key without devices an empty list rather than null.
              ArrayList<DeviceEntity> _tmpDevicesCollection_1 = _collectionDevices.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpDevicesCollection_1 == null) {
                _tmpDevicesCollection_1 = new ArrayList<DeviceEntity>();
              }
              final KeyWithDevices _item_1 = new KeyWithDevices(_item,_tmpDevicesCollection_1);
              _result.add(_item_1);
            }
            // Reached only after every row is mapped; an exception from parsing or from the helper
            // skips it, the transaction ends unsuccessfully and the Observable receives the error.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Removes every device row but leaves keys, so a later relation read pairs each key with an
   * empty list.
   */
  @Override
  public void deleteAllDevices() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDevices.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDevices.release(_stmt);
    }
  }

  @Override
  public Single<List<KeyWithDevices>> observeKeysByFlat(int flatId) {
    // No cache-time condition applies here: every key with this flat_id is returned regardless of
    // age.
    final String _sql = "SELECT * FROM table_keys WHERE table_keys.flat_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, flatId);
    // createSingle runs the query once per subscription and watches no tables, so later writes are
    // seen only by a new subscription. A flat with no keys gives an empty list, not an error.
    return RxRoom.createSingle(new Callable<List<KeyWithDevices>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<KeyWithDevices> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIdHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "id_house");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
            final int _cursorIndexOfFlatId = CursorUtil.getColumnIndexOrThrow(_cursor, "flat_id");
            final int _cursorIndexOfOwnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_type");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final LongSparseArray<ArrayList<DeviceEntity>> _collectionDevices = new LongSparseArray<ArrayList<DeviceEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<DeviceEntity> _tmpDevicesCollection = _collectionDevices.get(_tmpKey);
              if (_tmpDevicesCollection == null) {
                _tmpDevicesCollection = new ArrayList<DeviceEntity>();
                _collectionDevices.put(_tmpKey, _tmpDevicesCollection);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipDevicesAsruQuadenexDmhDataPersistenceEntitiesDeviceEntity(_collectionDevices);
            // Capacity is the row count; results keep the cursor's row order, as the query has no
            // ORDER BY.
            final List<KeyWithDevices> _result = new ArrayList<KeyWithDevices>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final KeyEntity _item;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdHouse) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfTypeName) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfFlatId) && _cursor.isNull(_cursorIndexOfOwnerType) && _cursor.isNull(_cursorIndexOfDescription)) {
                _item = null;
              } else {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpIdHouse;
                _tmpIdHouse = _cursor.getInt(_cursorIndexOfIdHouse);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpTypeName;
                _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                final DateTime _tmpStartDate;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfStartDate);
                _tmpStartDate = __converters.parseDateTime(_tmp);
                final DateTime _tmpEndDate;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfEndDate);
                _tmpEndDate = __converters.parseDateTime(_tmp_1);
                final int _tmpFlatId;
                _tmpFlatId = _cursor.getInt(_cursorIndexOfFlatId);
                final int _tmpOwnerType;
                _tmpOwnerType = _cursor.getInt(_cursorIndexOfOwnerType);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item = new KeyEntity(_tmpId,_tmpIdHouse,_tmpType,_tmpTypeName,_tmpCode,_tmpStartDate,_tmpEndDate,_tmpFlatId,_tmpOwnerType,_tmpDescription);
              }
              ArrayList<DeviceEntity> _tmpDevicesCollection_1 = _collectionDevices.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpDevicesCollection_1 == null) {
                _tmpDevicesCollection_1 = new ArrayList<DeviceEntity>();
              }
              final KeyWithDevices _item_1 = new KeyWithDevices(_item,_tmpDevicesCollection_1);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void accept(List<KeyEntity> value) {
    // Unlike the other write methods, no assertNotSuspendingTransaction check runs first; whatever
    // the inherited accept does with the list runs inside this transaction, so its writes commit
    // together or, if it throws, not at all.
    __db.beginTransaction();
    try {
      super.accept(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllKeys() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released after it ends, in the
    // finally block, whether or not the delete succeeded.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllKeys.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllKeys.release(_stmt);
    }
  }

  @Override
  public Single<KeyWithDevices> observeKey(int keyId) {
    // Only the first matching row is used, because the mapping below reads it with moveToFirst.
    final String _sql = "SELECT * FROM table_keys WHERE table_keys.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, keyId);
    return RxRoom.createSingle(new Callable<KeyWithDevices>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public KeyWithDevices call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIdHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "id_house");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
            final int _cursorIndexOfFlatId = CursorUtil.getColumnIndexOrThrow(_cursor, "flat_id");
            final int _cursorIndexOfOwnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_type");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final LongSparseArray<ArrayList<DeviceEntity>> _collectionDevices = new LongSparseArray<ArrayList<DeviceEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<DeviceEntity> _tmpDevicesCollection = _collectionDevices.get(_tmpKey);
              if (_tmpDevicesCollection == null) {
                _tmpDevicesCollection = new ArrayList<DeviceEntity>();
                _collectionDevices.put(_tmpKey, _tmpDevicesCollection);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipDevicesAsruQuadenexDmhDataPersistenceEntitiesDeviceEntity(_collectionDevices);
            final KeyWithDevices _result;
            // Only the first cursor row is mapped; any further rows are ignored.
            if(_cursor.moveToFirst()) {
              final KeyEntity _item;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdHouse) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfTypeName) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfFlatId) && _cursor.isNull(_cursorIndexOfOwnerType) && _cursor.isNull(_cursorIndexOfDescription)) {
                _item = null;
              } else {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpIdHouse;
                _tmpIdHouse = _cursor.getInt(_cursorIndexOfIdHouse);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpTypeName;
                _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                final DateTime _tmpStartDate;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfStartDate);
                _tmpStartDate = __converters.parseDateTime(_tmp);
                final DateTime _tmpEndDate;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfEndDate);
                _tmpEndDate = __converters.parseDateTime(_tmp_1);
                final int _tmpFlatId;
                _tmpFlatId = _cursor.getInt(_cursorIndexOfFlatId);
                final int _tmpOwnerType;
                _tmpOwnerType = _cursor.getInt(_cursorIndexOfOwnerType);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item = new KeyEntity(_tmpId,_tmpIdHouse,_tmpType,_tmpTypeName,_tmpCode,_tmpStartDate,_tmpEndDate,_tmpFlatId,_tmpOwnerType,_tmpDescription);
              }
              ArrayList<DeviceEntity> _tmpDevicesCollection_1 = _collectionDevices.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpDevicesCollection_1 == null) {
                _tmpDevicesCollection_1 = new ArrayList<DeviceEntity>();
              }
              _result = new KeyWithDevices(_item,_tmpDevicesCollection_1);
            } else {
              _result = null;
            }
            // With no row the Single fails with EmptyResultSetException naming the SQL, rather
            // than emitting null, which a Single cannot carry.
            if (_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<KeyEntity>> observeKeysByIds(List<Integer> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM table_keys WHERE table_keys.id IN(");
    // With ids [3, null, 5] the SQL becomes IN(?,?,?) binding 3, NULL and 5; NULL equals nothing,
    // so only keys 3 and 5 can match. An empty list leaves IN(), which SQLite accepts and which
    // matches no rows, and duplicates such as [3, 3] still return key 3 once.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    return RxRoom.createSingle(new Callable<List<KeyEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<KeyEntity> call() throws Exception {
        // Returns bare KeyEntity rows with no device lookup, so this single query runs without an
        // enclosing transaction.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "id_house");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfFlatId = CursorUtil.getColumnIndexOrThrow(_cursor, "flat_id");
          final int _cursorIndexOfOwnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_type");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final List<KeyEntity> _result = new ArrayList<KeyEntity>(_cursor.getCount());
          // Every row becomes a KeyEntity here, with no all-NULL check as in the relation reads;
          // row order follows the cursor, not the order of ids.
          while(_cursor.moveToNext()) {
            final KeyEntity _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpIdHouse;
            _tmpIdHouse = _cursor.getInt(_cursorIndexOfIdHouse);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpTypeName;
            _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final DateTime _tmpStartDate;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStartDate);
            _tmpStartDate = __converters.parseDateTime(_tmp);
            final DateTime _tmpEndDate;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfEndDate);
            _tmpEndDate = __converters.parseDateTime(_tmp_1);
            final int _tmpFlatId;
            _tmpFlatId = _cursor.getInt(_cursorIndexOfFlatId);
            final int _tmpOwnerType;
            _tmpOwnerType = _cursor.getInt(_cursorIndexOfOwnerType);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item_1 = new KeyEntity(_tmpId,_tmpIdHouse,_tmpType,_tmpTypeName,_tmpCode,_tmpStartDate,_tmpEndDate,_tmpFlatId,_tmpOwnerType,_tmpDescription);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public void deleteKey(int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteKey.acquire();
    int _argIndex = 1;
    // Bound before the transaction starts; an id with no stored key deletes nothing and raises no
    // error. Device rows carrying that key id are not touched by this statement.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteKey.release(_stmt);
    }
  }

  private void __fetchRelationshipDevicesAsruQuadenexDmhDataPersistenceEntitiesDeviceEntity(
      final LongSparseArray<ArrayList<DeviceEntity>> _map) {
    // No key ids means no query, and the caller's lists stay empty.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are queried in batches to stay under SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<DeviceEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<DeviceEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Batches reference the same ArrayList values as _map, so filling a batch fills the
        // caller's lists. If the limit were 999, 2500 keys would be fetched by recursion in
        // batches of 999, 999 and then 502.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Each full batch is fetched and then replaced with a fresh map; resetting the counter
        // starts the next batch.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipDevicesAsruQuadenexDmhDataPersistenceEntitiesDeviceEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DeviceEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial batch; when the key count is an exact multiple of the limit, this
      // is skipped because the last full batch was already fetched.
      if (_tmpIndex > 0) {
        __fetchRelationshipDevicesAsruQuadenexDmhDataPersistenceEntitiesDeviceEntity(_tmpInnerMap);
      }
      // Returning here keeps the oversized map from also running the single-query path below.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`id_key`,`id_device`,`device_type`,`status` FROM `table_devices` WHERE `id_key` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each key id in map order, matching the placeholders one for one.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 for a missing column rather than throwing; without id_key no row
      // can be matched to a key, so the lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id_key");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfIdKey = CursorUtil.getColumnIndex(_cursor, "id_key");
      final int _cursorIndexOfIdDevice = CursorUtil.getColumnIndex(_cursor, "id_device");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndex(_cursor, "device_type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose id_key is not in this map are skipped; each other device row is appended to
        // its key's list in cursor order.
        final ArrayList<DeviceEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DeviceEntity _item_1;
          final int _tmpId;
          // A missing column falls back to 0 for numbers and null for strings instead of failing.
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final int _tmpIdKey;
          if (_cursorIndexOfIdKey == -1) {
            _tmpIdKey = 0;
          } else {
            _tmpIdKey = _cursor.getInt(_cursorIndexOfIdKey);
          }
          final long _tmpIdDevice;
          if (_cursorIndexOfIdDevice == -1) {
            _tmpIdDevice = 0;
          } else {
            _tmpIdDevice = _cursor.getLong(_cursorIndexOfIdDevice);
          }
          final String _tmpDeviceType;
          if (_cursorIndexOfDeviceType == -1) {
            _tmpDeviceType = null;
          } else {
            _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
          }
          final String _tmpStatus;
          if (_cursorIndexOfStatus == -1) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          _item_1 = new DeviceEntity(_tmpId,_tmpIdKey,_tmpIdDevice,_tmpDeviceType,_tmpStatus);
          // Appending changes the list held by the caller's map, which is how the results reach
          // the caller, since the method returns nothing.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
