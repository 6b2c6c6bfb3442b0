/*
 * Room data-access code for tenants and their links to flats in a house. Inserts and bulk clears
 * each run in their own transaction; the shared delete statements are acquired before it and
 * released after it. The three reads join table_tenants, table_com_user_flats and table_flats (two
 * of them also count table_keys rows per flat), map each cursor row to a TenantWithFlat and return
 * RxJava Flowable or Single. The Flowable read only yields rows while the 'table_tenants' entry in
 * table_cache_time is under an hour old, so deleteCacheTime empties what it emits.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.quadenex.dmh.data.persistence.entities.FlatEntity;
import ru.quadenex.dmh.data.persistence.entities.TenantEntity;
import ru.quadenex.dmh.data.persistence.entities.TenantWithFlat;

/**
 * Implements TenantFlatDao; every read and write goes through the one RoomDatabase given to the
 * constructor.
 */
public final class TenantDao extends TenantFlatDao {
    private final RoomDatabase database;
    /**
     * Upserts tenant rows: inserting a tenant whose id already exists overwrites that row instead
     * of failing.
     */
    private final EntityInsertionAdapter<TenantEntity> tenantInsertAdapter;
    /**
     * Upserts rows that link a tenant to a flat in a house.
     */
    private final  EntityInsertionAdapter<CommunicationTenantFlatEntity> userFlatInsertAdapter;

    public TenantDao(RoomDatabase database) {
        this.database = database;
        this.tenantInsertAdapter = new EntityInsertionAdapter<TenantEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, TenantEntity value) {
                // Parameter positions follow the column list in createQuery: 1 id, 2 phone, 3
                // email.
                statement.bindLong(1, value.getId());
                // A null phone or email is stored as SQL NULL rather than being passed to
                // bindString.
                if (value.getPhone() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPhone());
                }

                if (value.getEmail() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getEmail());
                }

            }

            @Override
            public String createQuery() {
                // With OR REPLACE, inserting the same tenant id twice leaves one row holding the
                // later phone and email.
                return "INSERT OR REPLACE INTO `table_tenants` (`id`,`phone`,`email`) VALUES (?,?,?)";
            }
        };
        this.userFlatInsertAdapter = new EntityInsertionAdapter<CommunicationTenantFlatEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, CommunicationTenantFlatEntity value) {
                // Binds id, tenant id, flat id and house id in the order of the column list.
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getTenantId());
                statement.bindLong(3, value.getFlatId());
                statement.bindLong(4, value.getHouseId());
            }

            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so an entry with id 0 is inserted without an
                // explicit id, while id 7 is written as 7 and OR REPLACE applies if that key
                // already exists.
                return "INSERT OR REPLACE INTO `table_com_user_flats` (`id`,`id_tenant`,`id_flat`,`id_house`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
        // The update adapter is created but never kept
        new EntityDeletionOrUpdateAdapter<TenantEntity>(database) {
            // Positions 1 to 3 take the new values and position 4 repeats the id for the WHERE
            // clause, so a row is found by the same id it keeps.
            @Override
            public void bind(SupportSQLiteStatement statement, TenantEntity value) {
                statement.bindLong(1, value.getId());
                if (value.getPhone() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPhone());
                }

                if (value.getEmail() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getEmail());
                }

                statement.bindLong(4, value.getId());
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure stop this statement and undo its own
                // changes.
                return "UPDATE OR ABORT `table_tenants` SET `id` = ?,`phone` = ?,`email` = ? WHERE `id` = ?";
            }
        };
        // Shared statement that removes every tenant row.
        this.clearTenantsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM table_tenants";
            }
        };
        // Shared statement that removes every tenant-to-flat link.
        this.clearUserFlatsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM table_com_user_flats";
            }
        };
        this.clearCacheTimeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes only the cache-time row named 'table_tenants', the row
                // getTenantFlatsWithKeyCount tests for freshness.
                return "DELETE FROM table_cache_time WHERE table_cache_time.tab_name = '" + "table_tenants" + "'";
            }
        };
    }

    /**
     * Inserts the whole list in one transaction: if any insert throws, endTransaction runs without
     * the success mark and none of the list is kept.
     */
    @Override
    public void insertCachedEntries(final List<CommunicationTenantFlatEntity> entries) {
        // Room's guard against running this blocking call while a suspending transaction is open
        // on the database.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            userFlatInsertAdapter.insert(entries);
            // Reached only after every insert succeeded; without this mark endTransaction rolls
            // the transaction back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same all-or-nothing pattern as insertCachedEntries, applied to tenant rows.
     */
    @Override
    public void insertTenants(final List<TenantEntity> entries) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            tenantInsertAdapter.insert(entries);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the parent's accept inside one transaction, so whatever database work it does commits
     * as a unit or rolls back if it throws.
     */
    @Override
    public void accept(final List<TenantEntity> entries) {
        database.beginTransaction();
        try {
            super.accept(entries);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Reusable DELETE for table_tenants, acquired and released by deleteTenants.
     */
    private final SharedSQLiteStatement clearTenantsStatement;

    /**
     * After this runs, getTenantFlatsWithKeyCount matches no rows, because its WHERE needs the
     * 'table_tenants' cache-time row, until such a row is written again.
     */
    @Override
    public void deleteCacheTime() {
        database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after endTransaction, so the
        // shared statement goes back for reuse even when the delete throws.
        final SupportSQLiteStatement stmt = clearCacheTimeStatement.acquire();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearCacheTimeStatement.release(stmt);
        }
    }

    /**
     * Clears all links; all three reads then return nothing, since each result row is joined
     * through table_com_user_flats.
     */
    @Override
    public void deleteComUserFlats() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = clearUserFlatsStatement.acquire();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearUserFlatsStatement.release(stmt);
        }
    }

    /**
     * Clears all tenant rows in one transaction; every read joins table_tenants, so each returns
     * no rows afterwards.
     */
    @Override
    public void deleteTenants() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = clearTenantsStatement.acquire();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearTenantsStatement.release(stmt);
        }
    }

    /**
     * Reusable DELETE for the tenants' cache-time row, used by deleteCacheTime.
     */
    private final SharedSQLiteStatement clearCacheTimeStatement;

    /**
     * Reusable DELETE for table_com_user_flats, used by deleteComUserFlats.
     */
    private final SharedSQLiteStatement clearUserFlatsStatement;

    /**
     * Streams the tenant-flat pairs of one house with each flat's key count, re-running the query
     * whenever one of the five listed tables changes. Time passing alone triggers no new emission,
     * so a list emitted while fresh stays current for subscribers past the hour until one of those
     * tables is written.
     */
    @Override
    public Flowable<List<TenantWithFlat>> getTenantFlatsWithKeyCount(final int houseId) {
        // key_count comes from a LEFT JOIN on per-flat counts of table_keys, so a flat with three
        // keys gets 3 and a flat with none gets NULL. Freshness compares Unix seconds: last_time
        // 1000 passes at now 4599 (difference 3599) and fails at 4600. GROUP BY keeps one row per
        // tenant and flat, which also folds repeats from several matching cache-time rows, and
        // rows come out ordered by flat id.
        final String _sql = "SELECT table_tenants.id AS table_tenants_id, table_tenants.phone AS table_tenants_phone, table_tenants.email AS table_tenants_email, table_flats_key_count.id AS table_flats_id, table_flats_key_count.number AS table_flats_number, table_flats_key_count.entrance AS table_flats_entrance, table_flats_key_count.floor AS table_flats_floor, table_flats_key_count.key_count AS key_count FROM table_tenants, table_cache_time JOIN table_com_user_flats JOIN (SELECT table_flats.*, key_count FROM table_flats LEFT JOIN (SELECT table_keys.flat_id as flat_id,  count(table_keys.id) as key_count FROM table_keys GROUP BY table_keys.flat_id) as table_key_counts ON table_flats.id = table_key_counts.flat_id) AS table_flats_key_count ON table_tenants.id = table_com_user_flats.id_tenant AND table_com_user_flats.id_flat = table_flats_key_count.id WHERE     table_com_user_flats.id_house = ?             AND table_cache_time.tab_name = 'table_tenants'             AND CAST(strftime('%s', CURRENT_TIMESTAMP) as integer) - table_cache_time.last_time < 3600 GROUP BY table_tenants_id, table_flats_id ORDER BY table_com_user_flats.id_flat";
        // One slot for the house id; the pooled query is released only when the callable is
        // finalized, since the Flowable may run it many times.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, houseId);
        // false runs the query outside a transaction; the table names tell Room's invalidation
        // tracker which writes cause a re-query.
        return RxRoom.createFlowable(this.database, false, new String[]{"table_tenants", "table_cache_time", "table_com_user_flats", "table_flats", "table_keys"}, new Callable<List<TenantWithFlat>>() {
            @Override
            public List<TenantWithFlat> call() throws Exception {
                Integer _tmpKeyCount;
                TenantEntity _tmpPerson_1 = null;
                String _tmpEmail_1;
                String _tmpPhone_1;
                int _tmpTenantId_1;
                // The cursor is closed in finally even if mapping throws; getColumnIndexOrThrow
                // fails if an alias is missing from the SELECT.
                Cursor _cursor = DBUtil.query(TenantDao.this.database, _statement, false, null);

                List<TenantWithFlat> _result;
                try {
                    int _cursorIndexOfTenantsId = CursorUtil.getColumnIndexOrThrow(_cursor, "table_tenants_id");
                    int _cursorIndexOfTenantsPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "table_tenants_phone");
                    int _cursorIndexOfTenantsEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "table_tenants_email");
                    int _cursorIndexOfFlatsId = CursorUtil.getColumnIndexOrThrow(_cursor, "table_flats_id");
                    int _cursorIndexOfFlatsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "table_flats_number");
                    int _cursorIndexOfFlatsEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "table_flats_entrance");
                    int _cursorIndexOfFlatsFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "table_flats_floor");
                    int _cursorIndexOfKeyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "key_count");
                    List<TenantWithFlat> _result1 = new ArrayList<>(_cursor.getCount());

                    while (_cursor.moveToNext()) {
                        // A NULL key_count from the LEFT JOIN stays null rather than becoming 0.
                        if (_cursor.isNull(_cursorIndexOfKeyCount)) {
                            _tmpKeyCount = null;
                        } else {
                            _tmpKeyCount = _cursor.getInt(_cursorIndexOfKeyCount);
                        }

                        // A tenant is built when any of its three columns is non-null; with all
                        // three NULL the pair holds a null tenant.
                        if (!_cursor.isNull(_cursorIndexOfTenantsId) || !_cursor.isNull(_cursorIndexOfTenantsPhone) || !_cursor.isNull(_cursorIndexOfTenantsEmail)) {
                            _tmpTenantId_1 = _cursor.getInt(_cursorIndexOfTenantsId);
                            _tmpPhone_1 = _cursor.getString(_cursorIndexOfTenantsPhone);
                            _tmpEmail_1 = _cursor.getString(_cursorIndexOfTenantsEmail);

                            _tmpPerson_1 = new TenantEntity(_tmpTenantId_1, _tmpPhone_1, _tmpEmail_1);
                        }

                        FlatEntity _tmpFlat_1 = null;
                        // Same rule for the flat: any non-null flat column yields a FlatEntity.
                        if (!_cursor.isNull(_cursorIndexOfFlatsId) || !_cursor.isNull(_cursorIndexOfFlatsNumber) || !_cursor.isNull(_cursorIndexOfFlatsEntrance) || !_cursor.isNull(_cursorIndexOfFlatsFloor)) {
                            long _tmpId = _cursor.getLong(_cursorIndexOfFlatsId);
                            int _tmpNumber = _cursor.getInt(_cursorIndexOfFlatsNumber);
                            int _tmpEntrance = _cursor.getInt(_cursorIndexOfFlatsEntrance);
                            int _tmpFloor = _cursor.getInt(_cursorIndexOfFlatsFloor);
                            _tmpFlat_1 = new FlatEntity(_tmpId, _tmpNumber, _tmpEntrance, _tmpFloor);
                        }

                        TenantWithFlat _item = new TenantWithFlat(_tmpFlat_1, _tmpPerson_1, _tmpKeyCount);
                        _result1.add(_item);
                        // _tmpPerson_1 lives outside the loop, so without this reset a row whose
                        // tenant columns are all NULL would reuse the previous row's tenant.
                        _tmpPerson_1 = null;
                    }

                    _result = _result1;
                } finally {
                    _cursor.close();
                }

                return _result;
            }

            // Returns the query to the RoomSQLiteQuery pool when the callable is
            // garbage-collected, since the stream may re-run it until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Searches one house once per subscription, with no cache-time condition and no table
     * observation, matching a prefix of flat number, phone or email.
     */
    @Override
    public Single<List<TenantWithFlat>> searchTenantFlats(int houseId, String filter) {
        // Each LIKE appends '%' to the filter, giving prefix matches; the extra phone test
        // prepends '+', so filter 7912 matches phone +79121234567. NULL || '%' is NULL, so a null
        // filter leaves every LIKE unknown and no row matches. Wildcards typed in the filter keep
        // their LIKE meaning, and SQLite compares ASCII letters without regard to case.
        final String _sql = "SELECT table_tenants.id AS table_tenants_id, table_tenants.phone AS table_tenants_phone, table_tenants.email AS table_tenants_email, table_flats_key_count.id AS table_flats_id, table_flats_key_count.number AS table_flats_number, table_flats_key_count.entrance AS table_flats_entrance, table_flats_key_count.floor AS table_flats_floor, table_flats_key_count.key_count AS key_count FROM table_tenants JOIN table_com_user_flats JOIN (SELECT table_flats.*, key_count FROM table_flats LEFT JOIN (SELECT table_keys.flat_id as flat_id,  count(table_keys.id) as key_count FROM table_keys GROUP BY table_keys.flat_id) as table_key_counts ON table_flats.id = table_key_counts.flat_id) AS table_flats_key_count ON table_tenants.id = table_com_user_flats.id_tenant AND table_com_user_flats.id_flat = table_flats_key_count.id WHERE table_com_user_flats.id_house = ? AND (number LIKE ? || '%' OR phone LIKE ? || '%' OR phone LIKE '+' || ? || '%' OR email LIKE ? || '%') GROUP BY table_tenants_id, table_flats_id";
        // Five slots: the house id, then the same filter at positions 2 to 5 for the four LIKE
        // terms.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, houseId);
        _argIndex = 2;
        // A null filter is bound as SQL NULL rather than passed to bindString.
        if (filter == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filter);
        }

        _argIndex = 3;
        if (filter == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filter);
        }

        _argIndex = 4;
        if (filter == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filter);
        }

        _argIndex = 5;
        if (filter == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filter);
        }

        // Emits the list once; no match gives an empty list, not an error.
        return RxRoom.createSingle(new Callable<List<TenantWithFlat>>() {
            @Override
            public List<TenantWithFlat> call() throws Exception {
                Integer _tmpKeyCount;
                TenantEntity _tmpPerson_1 = null;
                String _tmpEmail_1;
                String _tmpPhone_1;
                int _tmpTenantId_1;
                Cursor _cursor = DBUtil.query(TenantDao.this.database, _statement, false, null);

                List<TenantWithFlat> _result;
                try {
                    int _cursorIndexOfTenantsId = CursorUtil.getColumnIndexOrThrow(_cursor, "table_tenants_id");
                    int _cursorIndexOfTenantsPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "table_tenants_phone");
                    int _cursorIndexOfTenantsEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "table_tenants_email");
                    int _cursorIndexOfFlatsId = CursorUtil.getColumnIndexOrThrow(_cursor, "table_flats_id");
                    int _cursorIndexOfFlatsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "table_flats_number");
                    int _cursorIndexOfFlatsEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "table_flats_entrance");
                    int _cursorIndexOfFlatsFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "table_flats_floor");
                    int _cursorIndexOfKeyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "key_count");
                    List<TenantWithFlat> _result1 = new ArrayList<>(_cursor.getCount());

                    while (_cursor.moveToNext()) {
                        if (_cursor.isNull(_cursorIndexOfKeyCount)) {
                            _tmpKeyCount = null;
                        } else {
                            _tmpKeyCount = _cursor.getInt(_cursorIndexOfKeyCount);
                        }

                        if (!_cursor.isNull(_cursorIndexOfTenantsId) || !_cursor.isNull(_cursorIndexOfTenantsPhone) || !_cursor.isNull(_cursorIndexOfTenantsEmail)) {
                            _tmpTenantId_1 = _cursor.getInt(_cursorIndexOfTenantsId);
                            _tmpPhone_1 = _cursor.getString(_cursorIndexOfTenantsPhone);
                            _tmpEmail_1 = _cursor.getString(_cursorIndexOfTenantsEmail);

                            _tmpPerson_1 = new TenantEntity(_tmpTenantId_1, _tmpPhone_1, _tmpEmail_1);
                        }

                        FlatEntity _tmpFlat_1 = null;
                        if (!_cursor.isNull(_cursorIndexOfFlatsId) || !_cursor.isNull(_cursorIndexOfFlatsNumber) || !_cursor.isNull(_cursorIndexOfFlatsEntrance) || !_cursor.isNull(_cursorIndexOfFlatsFloor)) {
                            long _tmpId = _cursor.getLong(_cursorIndexOfFlatsId);
                            int _tmpNumber = _cursor.getInt(_cursorIndexOfFlatsNumber);
                            int _tmpEntrance = _cursor.getInt(_cursorIndexOfFlatsEntrance);
                            int _tmpFloor = _cursor.getInt(_cursorIndexOfFlatsFloor);
                            _tmpFlat_1 = new FlatEntity(_tmpId, _tmpNumber, _tmpEntrance, _tmpFloor);
                        }

                        TenantWithFlat _item = new TenantWithFlat(_tmpFlat_1, _tmpPerson_1, _tmpKeyCount);
                        _result1.add(_item);
                        // Cleared for the same reason as in the streaming query: the variable
                        // outlives each loop pass.
                        _tmpPerson_1 = null;
                    }

                    _result = _result1;
                } finally {
                    _cursor.close();
                }

                return _result;
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Fetches one tenant-flat link by tenant, flat and house id; the result's key count is always
     * null because this query selects none.
     */
    @Override
    public Single<TenantWithFlat> getTenantFlat(int tenantId, int flatId, int houseId) {
        // Plain join on table_flats, with no key-count subquery, no cache-time check and no GROUP
        // BY.
        final String _sql = "SELECT table_tenants.id AS table_tenants_id, table_tenants.phone AS table_tenants_phone, table_tenants.email AS table_tenants_email, table_flats.id AS table_flats_id, table_flats.number AS table_flats_number, table_flats.entrance AS table_flats_entrance, table_flats.floor AS table_flats_floor FROM table_tenants JOIN table_com_user_flats JOIN table_flats ON table_tenants.id = table_com_user_flats.id_tenant AND table_com_user_flats.id_flat = table_flats.id WHERE table_tenants.id = ? AND table_flats.id = ? AND table_com_user_flats.id_house = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, tenantId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, flatId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, houseId);
        return RxRoom.createSingle(new Callable<TenantWithFlat>() {
            @Override
            public TenantWithFlat call() throws Exception {
                Cursor _cursor = DBUtil.query(TenantDao.this.database, _statement, false, null);

                TenantWithFlat _result;
                try {
                    int _cursorIndexOfTenantsId = CursorUtil.getColumnIndexOrThrow(_cursor, "table_tenants_id");
                    int _cursorIndexOfTenantsPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "table_tenants_phone");
                    int _cursorIndexOfTenantsEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "table_tenants_email");
                    int _cursorIndexOfFlatsId = CursorUtil.getColumnIndexOrThrow(_cursor, "table_flats_id");
                    int _cursorIndexOfFlatsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "table_flats_number");
                    int _cursorIndexOfFlatsEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "table_flats_entrance");
                    int _cursorIndexOfFlatsFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "table_flats_floor");
                    TenantWithFlat _result_ = null;
                    // Only the first matching row is read; any further rows are ignored.
                    if (_cursor.moveToFirst()) {
                        TenantEntity _tmpPerson_1 = null;
                        String _tmpEmail_1;
                        String _tmpPhone_1;
                        int _tmpTenantId_1;

                        FlatEntity _tmpFlat_1 = null;

                        if (!_cursor.isNull(_cursorIndexOfTenantsId) || !_cursor.isNull(_cursorIndexOfTenantsPhone) || !_cursor.isNull(_cursorIndexOfTenantsEmail)) {
                            _tmpTenantId_1 = _cursor.getInt(_cursorIndexOfTenantsId);
                            _tmpPhone_1 = _cursor.getString(_cursorIndexOfTenantsPhone);
                            _tmpEmail_1 = _cursor.getString(_cursorIndexOfTenantsEmail);
                            _tmpPerson_1 = new TenantEntity(_tmpTenantId_1, _tmpPhone_1, _tmpEmail_1);
                        }

                        if (!_cursor.isNull(_cursorIndexOfFlatsId) || !_cursor.isNull(_cursorIndexOfFlatsNumber) || !_cursor.isNull(_cursorIndexOfFlatsEntrance) || !_cursor.isNull(_cursorIndexOfFlatsFloor)) {
                            long _tmpId = _cursor.getLong(_cursorIndexOfFlatsId);
                            int _tmpNumber = _cursor.getInt(_cursorIndexOfFlatsNumber);
                            int _tmpEntrance = _cursor.getInt(_cursorIndexOfFlatsEntrance);
                            int _tmpFloor = _cursor.getInt(_cursorIndexOfFlatsFloor);
                            _tmpFlat_1 = new FlatEntity(_tmpId, _tmpNumber, _tmpEntrance, _tmpFloor);
                        }

                        // null key count because this query selects no key_count column.
                        _result_ = new TenantWithFlat(_tmpFlat_1, _tmpPerson_1, null);
                    }

                    if (_result_ != null) {
                        _result = _result_;
                    } else {
                        // No row fails the Single with EmptyResultSetException carrying the SQL
                        // text, unlike searchTenantFlats, which returns an empty list.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                } finally {
                    _cursor.close();
                }

                return _result;
            }

            // Returns the query to the pool once the callable is garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
