/*
 * Implements the Room DAO for table_houses: bulk insert-or-replace, full delete, and two lookups
 * returned as RxJava Singles. Writes run inside database transactions that commit only when no
 * exception escapes. Each lookup acquires and binds its pooled query when the method is called,
 * runs it each time the Single is subscribed, and returns the query to the pool only when the
 * callable is finalized.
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

import ru.quadenex.dmh.data.persistence.entities.HouseEntity;

public final class HouseDaoImpl extends HouseDao {
    private final RoomDatabase database;
    /**
     * Binds the eight HouseEntity properties to the INSERT placeholders, writing SQL NULL for a
     * null city, street or building number.
     */
    private final EntityInsertionAdapter<HouseEntity> insertAdapter;
    /**
     * A compiled statement reused across deleteAll calls; every acquire() must be matched by
     * release().
     */
    private final SharedSQLiteStatement deleteStatement;

    public HouseDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<HouseEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, HouseEntity entity) {
                // Bind indexes 1 to 8 follow the column order in createQuery, so both must be
                // changed together.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getRfId());
                statement.bindLong(3, entity.getMrfId());
                statement.bindLong(4, entity.getUtcOffset());
                statement.bindLong(5, entity.getAddressCode());
                if (entity.getCity() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getCity());
                }
                if (entity.getStreet() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getStreet());
                }
                if (entity.getBuildingNumber() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getBuildingNumber());
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes a row that breaks a uniqueness constraint overwrite the
                // existing row rather than abort the insert.
                return "INSERT OR REPLACE INTO `table_houses` (`id`,`rf_id`,`mrf_id`,`utc_offset`,`address_code`,`column_city`,`column_street`,`building_number`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM table_houses";
            }
        };
    }

    @Override
    public void insertAll(List<HouseEntity> list) {
        // Room check that rejects calls made from a suspending transaction's coroutine context.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list goes in within one transaction: if any row throws,
            // setTransactionSuccessful is skipped and endTransaction rolls all rows back. An empty
            // list commits nothing.
            this.insertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void accept(List<HouseEntity> list) {
        // Whatever the superclass accept does with the list runs in this one transaction, which is
        // committed only if it returns without throwing.
        this.database.beginTransaction();
        try {
            super.accept(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally, so the shared statement goes
        // back even when the delete fails.
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(statement);
        }
    }

    @Override
    public Single<List<HouseEntity>> getHousesByCity(String city) {
        // Houses are returned only while the cached table is younger than one hour
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT table_houses.* FROM table_houses, table_cache_time WHERE     table_houses.column_city = ?             AND table_cache_time.tab_name = 'table_houses'             AND CAST(strftime('%s', CURRENT_TIMESTAMP) as integer) - table_cache_time.last_time < 3600 ", 1);
        if (city == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, city);
        }
        // The callable runs on each subscription, so every subscriber re-reads the table; a thrown
        // exception reaches the Single as onError.
        return RxRoom.createSingle(new Callable<List<HouseEntity>>() {
            // The query is returned to RoomSQLiteQuery's pool only when this callable is garbage
            // collected, because the Single can be subscribed again at any time before then.
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<HouseEntity> call() throws Exception {
                // Runs the query without copying the cursor into memory and without a cancellation
                // signal; the cursor is closed in finally.
                Cursor _cursor = DBUtil.query(HouseDaoImpl.this.database, query, false, null);
                try {
                    // Column positions are looked up by name once per run, and
                    // getColumnIndexOrThrow fails if the schema lacks a column.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfRfId = CursorUtil.getColumnIndexOrThrow(_cursor, "rf_id");
                    int _cursorIndexOfMrfId = CursorUtil.getColumnIndexOrThrow(_cursor, "mrf_id");
                    int _cursorIndexOfUtcOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "utc_offset");
                    int _cursorIndexOfAddressCode = CursorUtil.getColumnIndexOrThrow(_cursor, "address_code");
                    int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "column_city");
                    int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "column_street");
                    int _cursorIndexOfBuildingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "building_number");
                    // An empty result gives an empty list, not an error.
                    List<HouseEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new HouseEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfRfId), _cursor.getInt(_cursorIndexOfMrfId), _cursor.getInt(_cursorIndexOfUtcOffset), _cursor.getLong(_cursorIndexOfAddressCode), _cursor.getString(_cursorIndexOfCity), _cursor.getString(_cursorIndexOfStreet), _cursor.getString(_cursorIndexOfBuildingNumber)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Single<HouseEntity> getHouseById(int id) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM table_houses WHERE id = ?", 1);
        query.bindLong(1, id);
        return RxRoom.createSingle(new Callable<HouseEntity>() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public HouseEntity call() throws Exception {
                boolean found = false;
                Cursor _cursor = DBUtil.query(HouseDaoImpl.this.database, query, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfRfId = CursorUtil.getColumnIndexOrThrow(_cursor, "rf_id");
                    int _cursorIndexOfMrfId = CursorUtil.getColumnIndexOrThrow(_cursor, "mrf_id");
                    int _cursorIndexOfUtcOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "utc_offset");
                    int _cursorIndexOfAddressCode = CursorUtil.getColumnIndexOrThrow(_cursor, "address_code");
                    int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "column_city");
                    int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "column_street");
                    int _cursorIndexOfBuildingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "building_number");
                    HouseEntity _result = null;
                    // Only the first row is read; the id filter is expected to match at most one.
                    if (_cursor.moveToFirst()) {
                        _result = new HouseEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfRfId), _cursor.getInt(_cursorIndexOfMrfId), _cursor.getInt(_cursorIndexOfUtcOffset), _cursor.getLong(_cursorIndexOfAddressCode), _cursor.getString(_cursorIndexOfCity), _cursor.getString(_cursorIndexOfStreet), _cursor.getString(_cursorIndexOfBuildingNumber));
                    }
                    if (_result != null) {
                        found = true;
                    }
                    // A missing row raises EmptyResultSetException, which the Single delivers as
                    // onError, since a Single cannot emit null.
                    if (found) {
                        return _result;
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Query returned empty result set: ");
                    stringBuilder.append(query.getSql());
                    throw new EmptyResultSetException(stringBuilder.toString());
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
