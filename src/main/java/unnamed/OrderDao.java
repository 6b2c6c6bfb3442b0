/*
 * Stores and reads orders and the links between orders and keys in a Room database. Orders are
 * ten-column rows, links are three-column rows, and key rows are only ever read. Writes go through
 * insertion adapters and shared delete statements, and each write runs in its own transaction. The
 * two observe methods run a query inside an RxJava observable that re-runs whenever the order,
 * link or key table changes. They first collect order ids. loadOrderKeys then fetches the link
 * rows in batches and calls loadKeys to attach each link's key. Finally, each order row is paired
 * with its list of links.
 */
package unnamed;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

import ru.quadenex.dmh.data.persistence.Converters;
import ru.quadenex.dmh.data.persistence.entities.KeyEntity;
import ru.quadenex.dmh.data.persistence.entities.OrderEntity;

public final class OrderDao extends OrderDao2 {
    /**
     * The database that every statement, query and transaction here runs against. The adapters and
     * shared statements are bound to it in the constructor.
     */
    private final RoomDatabase __db;
    /**
     * Writes OrderEntity rows with INSERT OR REPLACE, so an order whose id is already stored
     * overwrites the existing row.
     */
    private final EntityInsertionAdapter<OrderEntity> __insertionAdapterOfOrderEntity;
    /**
     * Writes order-to-key link rows, also with INSERT OR REPLACE.
     */
    private final EntityInsertionAdapter<CommunicationOrderKeyEntity> __insertionAdapterOfCommunicationOrderKeyEntity;
    /**
     * Reusable statements that empty the order table and the link table. Each use must acquire a
     * statement and then release it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteOrders;
    private final SharedSQLiteStatement __preparedStmtOfDeleteOrderKeys;
    /**
     * Converts DateTime values and price lists to and from the strings stored in created_at and
     * price_with_key_count. The same instance is used for writes and reads.
     */
    private final Converters __converters = new Converters();

    public OrderDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOrderEntity = new EntityInsertionAdapter<OrderEntity>(__db) {
            @Override
            public String createQuery() {
                // The ten placeholders are bound by position in bind below. The column order here
                // and the bind indexes 1 to 10 must stay in step.
                return "INSERT OR REPLACE INTO `table_orders` (`id`,`flat_number`,`key_count`,`price`,`created_at`,`status_type`,`status_title`,`client_email`,`client_phone`,`price_with_key_count`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OrderEntity value) {
                // Nullable strings bind NULL explicitly, because bindString does not accept a null
                // value.
                if (value.getOrderId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getOrderId());
                }
                // Flat number, key count and price are bound as longs with no null check.
                stmt.bindLong(2, value.getFlatNumber());
                stmt.bindLong(3, value.getKeyCount());
                stmt.bindLong(4, value.getPrice());
                // createdAt is stored as text through the converter. A null string from the
                // converter is written as NULL.
                final String _tmp = __converters.dateTimeToString(value.getCreatedAt());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
                if (value.getStatusType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getStatusType());
                }
                if (value.getStatusTitle() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getStatusTitle());
                }
                if (value.getClientEmail() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getClientEmail());
                }
                if (value.getClientPhone() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getClientPhone());
                }
                // The price list is stored as one string produced by toJsonList. A null result is
                // written as NULL.
                final String _tmp_1 = __converters.toJsonList(value.getPriceWithKeyCount());
                if (_tmp_1 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_1);
                }
            }
        };
        this.__insertionAdapterOfCommunicationOrderKeyEntity = new EntityInsertionAdapter<CommunicationOrderKeyEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a link entity whose id is still 0 is
                // written with NULL in the id column instead of 0.
                return "INSERT OR REPLACE INTO `table_com_order_key` (`id`,`order_id`,`key_id`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CommunicationOrderKeyEntity value) {
                // The id is bound as given. The nullif in the query decides whether the value
                // reaches the table.
                stmt.bindLong(1, value.getId());
                if (value.getOrderId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOrderId());
                }
                stmt.bindLong(3, value.getKeyId());
            }
        };
        // DELETE with no WHERE clause, so it clears every order row. Link rows are not touched by
        // it.
        this.__preparedStmtOfDeleteOrders = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM table_orders";
                return _query;
            }
        };
        // Clears every row of the link table. Order rows are not touched.
        this.__preparedStmtOfDeleteOrderKeys = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM table_com_order_key";
                return _query;
            }
        };
    }

    @Override
    public void insertOrders(final List<OrderEntity> orders) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // The whole list is written in one transaction, so either every order is stored or, after
        // an exception, none are.
        __db.beginTransaction();
        try {
            __insertionAdapterOfOrderEntity.insert(orders);
            // Without this mark, endTransaction rolls back. That is what happens when insert
            // throws before reaching this line.
            __db.setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction is closed on both success and failure.
            __db.endTransaction();
        }
    }

    @Override
    public void insertOrderKeys(final List<CommunicationOrderKeyEntity> orderKeys) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same all-or-nothing transaction as insertOrders, applied to link rows.
            __insertionAdapterOfCommunicationOrderKeyEntity.insert(orderKeys);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void replaceOrderKeys(final List<CommunicationOrderKeyEntity> orderKeys) {
        // Wraps the inherited replaceOrderKeys in a transaction, so all statements it runs commit
        // together or roll back together.
        __db.beginTransaction();
        try {
            super.replaceOrderKeys(orderKeys);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertOrder(final OrderEntity order) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Single-order version of insertOrders. It replaces any stored row with the same id.
            __insertionAdapterOfOrderEntity.insert(order);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Observable<List<OrderWithKeyList>> observeOrders() {
        final String _sql = "SELECT * FROM table_orders";
        // There are no arguments to bind, so the statement is acquired with a count of 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The observable re-runs call whenever any of these three tables changes, because the
        // result mixes order rows, link rows and key rows.
        return RxRoom.createObservable(__db, false, new String[] {"table_keys","table_com_order_key","table_orders"}, new Callable<List<OrderWithKeyList>>() {
            @Override
            protected void finalize() {
                // Returns the pooled query statement when the callable is garbage collected. The
                // statement is reused on every re-run, so it cannot be released after the first
                // one.
                _statement.release();
            }

            @Override
            public List<OrderWithKeyList> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    // Order columns use getColumnIndexOrThrow, so a missing column fails the whole
                    // query. loadKeys and loadOrderKeys instead tolerate missing columns by
                    // getting -1.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFlatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flat_number");
                    final int _cursorIndexOfKeyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "key_count");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfStatusType = CursorUtil.getColumnIndexOrThrow(_cursor, "status_type");
                    final int _cursorIndexOfStatusTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "status_title");
                    final int _cursorIndexOfClientEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "client_email");
                    final int _cursorIndexOfClientPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "client_phone");
                    final int _cursorIndexOfPriceWithKeyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "price_with_key_count");
                    // Maps each order id to the list its links will be appended to. Every id gets
                    // an entry, even an id with no links.
                    final ArrayMap<String, ArrayList<CommunicationOrderWithKey>> _collectionCommunicationOrderKey = new ArrayMap<String, ArrayList<CommunicationOrderWithKey>>();
                    // First pass: collect the distinct order ids. A repeated id reuses its
                    // existing list.
                    while (_cursor.moveToNext()) {
                        final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                        ArrayList<CommunicationOrderWithKey> _tmpRelation = _collectionCommunicationOrderKey.get(_tmpKey);
                        if (_tmpRelation == null) {
                            _tmpRelation = new ArrayList<CommunicationOrderWithKey>();
                            _collectionCommunicationOrderKey.put(_tmpKey, _tmpRelation);
                        }
                    }
                    // Rewinds before the second pass, because the first pass left the cursor after
                    // the last row.
                    _cursor.moveToPosition(-1);
                    // Fills the lists in place, so they already hold their links when the second
                    // pass reads them.
                    loadOrderKeys(_collectionCommunicationOrderKey);
                    // Sized to the row count, since each order row adds exactly one result.
                    final List<OrderWithKeyList> _result = new ArrayList<OrderWithKeyList>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final OrderEntity _tmpOrder;
                        // A row whose ten columns are all NULL gives a null order, but it still
                        // adds an OrderWithKeyList.
                        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFlatNumber) && _cursor.isNull(_cursorIndexOfKeyCount) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfStatusType) && _cursor.isNull(_cursorIndexOfStatusTitle) && _cursor.isNull(_cursorIndexOfClientEmail) && _cursor.isNull(_cursorIndexOfClientPhone) && _cursor.isNull(_cursorIndexOfPriceWithKeyCount))) {
                            final String _tmpOrderId;
                            _tmpOrderId = _cursor.getString(_cursorIndexOfId);
                            final int _tmpFlatNumber;
                            _tmpFlatNumber = _cursor.getInt(_cursorIndexOfFlatNumber);
                            final int _tmpKeyCount;
                            _tmpKeyCount = _cursor.getInt(_cursorIndexOfKeyCount);
                            final int _tmpPrice;
                            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
                            final String _tmp;
                            _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
                            final DateTime _tmpCreatedAt;
                            // created_at text is turned back into a DateTime by the same converter
                            // used when writing.
                            _tmpCreatedAt = __converters.parseDateTime(_tmp);
                            final String _tmpStatusType;
                            _tmpStatusType = _cursor.getString(_cursorIndexOfStatusType);
                            final String _tmpStatusTitle;
                            _tmpStatusTitle = _cursor.getString(_cursorIndexOfStatusTitle);
                            final String _tmpClientEmail;
                            _tmpClientEmail = _cursor.getString(_cursorIndexOfClientEmail);
                            final String _tmpClientPhone;
                            _tmpClientPhone = _cursor.getString(_cursorIndexOfClientPhone);
                            final String _tmp_1;
                            _tmp_1 = _cursor.getString(_cursorIndexOfPriceWithKeyCount);
                            final List<OrderEntity.PriceWithKeyCount> _tmpPriceWithKeyCount;
                            // price_with_key_count text is turned back into the price list by the
                            // converter.
                            _tmpPriceWithKeyCount = __converters.fromJsonList(_tmp_1);
                            _tmpOrder = new OrderEntity(_tmpOrderId,_tmpFlatNumber,_tmpKeyCount,_tmpPrice,_tmpCreatedAt,_tmpStatusType,_tmpStatusTitle,_tmpClientEmail,_tmpClientPhone,_tmpPriceWithKeyCount);
                        } else  {
                            _tmpOrder = null;
                        }
                        final ArrayList<CommunicationOrderWithKey> _tmpOrderKeys;
                        final String _tmpKey_1;
                        _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                        _tmpOrderKeys = _collectionCommunicationOrderKey.get(_tmpKey_1);
                        // Every id got a list in the first pass, so an order with no links gets an
                        // empty list. Example: orders A and B, with two links for A, give A a
                        // two-item list and B an empty one.
                        _result.add(new OrderWithKeyList(_tmpOrder, _tmpOrderKeys != null ? _tmpOrderKeys : new ArrayList<CommunicationOrderWithKey>()));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public void deleteOrders() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally after
        // the transaction ends. This returns it for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrders.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteOrders.release(_stmt);
        }
    }

    @Override
    public void replaceOrders(final List<OrderEntity> orders) {
        // Runs the inherited replaceOrders in a transaction, so its steps commit or roll back as
        // one.
        __db.beginTransaction();
        try {
            super.replaceOrders(orders);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteOrderKeys() {
        __db.assertNotSuspendingTransaction();
        // Same acquire, transaction and release order as deleteOrders, applied to the link table.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderKeys.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteOrderKeys.release(_stmt);
        }
    }

    @Override
    public Observable<OrderWithKeyList> observeOrder(final String orderId) {
        final String _sql = "SELECT * FROM table_orders WHERE id = ?";
        // One placeholder, for the order id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null orderId binds NULL. Since id = NULL is never true in SQL, no row matches and the
        // result is null.
        if (orderId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orderId);
        }
        // Re-runs on changes to the same three tables as observeOrders.
        return RxRoom.createObservable(__db, false, new String[] {"table_keys","table_com_order_key","table_orders"}, new Callable<OrderWithKeyList>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public OrderWithKeyList call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFlatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flat_number");
                    final int _cursorIndexOfKeyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "key_count");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfStatusType = CursorUtil.getColumnIndexOrThrow(_cursor, "status_type");
                    final int _cursorIndexOfStatusTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "status_title");
                    final int _cursorIndexOfClientEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "client_email");
                    final int _cursorIndexOfClientPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "client_phone");
                    final int _cursorIndexOfPriceWithKeyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "price_with_key_count");
                    final ArrayMap<String, ArrayList<CommunicationOrderWithKey>> _collectionCommunicationOrderKey = new ArrayMap<String, ArrayList<CommunicationOrderWithKey>>();
                    // Collects the ids of the matching rows so loadOrderKeys can fetch their
                    // links. These are the same two passes as in observeOrders.
                    while (_cursor.moveToNext()) {
                        final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                        ArrayList<CommunicationOrderWithKey> _tmpRelation = _collectionCommunicationOrderKey.get(_tmpKey);
                        if (_tmpRelation == null) {
                            _tmpRelation = new ArrayList<CommunicationOrderWithKey>();
                            _collectionCommunicationOrderKey.put(_tmpKey, _tmpRelation);
                        }
                    }
                    _cursor.moveToPosition(-1);
                    loadOrderKeys(_collectionCommunicationOrderKey);
                    final OrderWithKeyList _result;
                    // Only the first row becomes the result. Any further rows are ignored.
                    if(_cursor.moveToFirst()) {
                        final OrderEntity _tmpOrder;
                        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFlatNumber) && _cursor.isNull(_cursorIndexOfKeyCount) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfStatusType) && _cursor.isNull(_cursorIndexOfStatusTitle) && _cursor.isNull(_cursorIndexOfClientEmail) && _cursor.isNull(_cursorIndexOfClientPhone) && _cursor.isNull(_cursorIndexOfPriceWithKeyCount))) {
                            final String _tmpOrderId;
                            _tmpOrderId = _cursor.getString(_cursorIndexOfId);
                            final int _tmpFlatNumber;
                            _tmpFlatNumber = _cursor.getInt(_cursorIndexOfFlatNumber);
                            final int _tmpKeyCount;
                            _tmpKeyCount = _cursor.getInt(_cursorIndexOfKeyCount);
                            final int _tmpPrice;
                            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
                            final String _tmp;
                            _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
                            final DateTime _tmpCreatedAt;
                            _tmpCreatedAt = __converters.parseDateTime(_tmp);
                            final String _tmpStatusType;
                            _tmpStatusType = _cursor.getString(_cursorIndexOfStatusType);
                            final String _tmpStatusTitle;
                            _tmpStatusTitle = _cursor.getString(_cursorIndexOfStatusTitle);
                            final String _tmpClientEmail;
                            _tmpClientEmail = _cursor.getString(_cursorIndexOfClientEmail);
                            final String _tmpClientPhone;
                            _tmpClientPhone = _cursor.getString(_cursorIndexOfClientPhone);
                            final String _tmp_1;
                            _tmp_1 = _cursor.getString(_cursorIndexOfPriceWithKeyCount);
                            final List<OrderEntity.PriceWithKeyCount> _tmpPriceWithKeyCount;
                            _tmpPriceWithKeyCount = __converters.fromJsonList(_tmp_1);
                            _tmpOrder = new OrderEntity(_tmpOrderId,_tmpFlatNumber,_tmpKeyCount,_tmpPrice,_tmpCreatedAt,_tmpStatusType,_tmpStatusTitle,_tmpClientEmail,_tmpClientPhone,_tmpPriceWithKeyCount);
                        } else  {
                            _tmpOrder = null;
                        }
                        final ArrayList<CommunicationOrderWithKey> _tmpOrderKeys;
                        final String _tmpKey_1;
                        _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                        final ArrayList<CommunicationOrderWithKey> _tmpOrderKeysCollection = _collectionCommunicationOrderKey.get(_tmpKey_1);
                        // The id got a list in the first pass, so an order with no links gets an
                        // empty list rather than null.
                        _tmpOrderKeys = _tmpOrderKeysCollection != null ? _tmpOrderKeysCollection : new ArrayList<CommunicationOrderWithKey>();
                        _result = new OrderWithKeyList(_tmpOrder, _tmpOrderKeys);
                    } else {
                        // When no row matches, the result is null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Replaces each null value in map with the KeyEntity whose id equals that map key, read from
     * table_keys. Keys with no matching row keep their null value.
     */
    private void loadKeys(final LongSparseArray<KeyEntity> map) {
        // Nothing to look up, which also avoids building an IN () query with no placeholders.
        if (map.isEmpty()) {
            return;
        }
        // If there are too many keys for one statement's bind parameters, the keys are split into
        // batches of at most MAX_BIND_PARAMETER_CNT. Each batch is loaded by a recursive call.
        // With the limit of 999 and 2,100 keys, that gives batches of 999, 999 and 102.
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // recursively clear and repopulate it.
            final LongSparseArray<KeyEntity> tmpInnerMap = new LongSparseArray<KeyEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int tmpIndex = 0;
            int mapIndex = 0;
            final int limit = map.size();
            while (mapIndex < limit) {
                // Only the key is copied. Its value starts as null and is filled in by the
                // recursive call.
                tmpInnerMap.put(map.keyAt(mapIndex), null);
                mapIndex++;
                tmpIndex++;
                if (tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadKeys(tmpInnerMap);
                    // The recursive call filled the batch map, not map itself, so the results are
                    // copied back before the batch is cleared for reuse.
                    map.putAll(tmpInnerMap);
                    tmpInnerMap.clear();
                    tmpIndex = 0;
                }
            }
            // Loads the last, partly filled batch.
            if (tmpIndex > 0) {
                loadKeys(tmpInnerMap);
                map.putAll(tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`id_house`,`type`,`type_name`,`code`,`start_date`,`end_date`,`flat_id`,`owner_type`,`description` FROM `table_keys` WHERE `id` IN (");
        final int _inputSize = map.size();
        // One ? per key, so the number of bound parameters equals map.size().
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds the keys in the map's index order, matching placeholders 1 to n.
        for (int i = 0; i < map.size(); i++) {
            long _item = map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
            // Without an id column no row can be matched to a key, so the map is left as it was.
            if (_itemKeyIndex == -1) {
                return;
            }
            // Each of these indexes may be -1 when the column is missing. In that case the field
            // gets 0 or null below.
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfIdHouse = CursorUtil.getColumnIndex(_cursor, "id_house");
            final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
            final int _cursorIndexOfTypeName = CursorUtil.getColumnIndex(_cursor, "type_name");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndex(_cursor, "code");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndex(_cursor, "start_date");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndex(_cursor, "end_date");
            final int _cursorIndexOfFlatId = CursorUtil.getColumnIndex(_cursor, "flat_id");
            final int _cursorIndexOfOwnerType = CursorUtil.getColumnIndex(_cursor, "owner_type");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
            while(_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Skips rows whose id was not requested.
                if (map.containsKey(_tmpKey)) {
                    final KeyEntity _item_1;
                    final int _tmpId;
                    if (_cursorIndexOfId == -1) {
                        _tmpId = 0;
                    } else {
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                    }
                    final int _tmpIdHouse;
                    if (_cursorIndexOfIdHouse == -1) {
                        _tmpIdHouse = 0;
                    } else {
                        _tmpIdHouse = _cursor.getInt(_cursorIndexOfIdHouse);
                    }
                    final int _tmpType;
                    if (_cursorIndexOfType == -1) {
                        _tmpType = 0;
                    } else {
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                    }
                    final String _tmpTypeName;
                    if (_cursorIndexOfTypeName == -1) {
                        _tmpTypeName = null;
                    } else {
                        _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
                    }
                    final String _tmpCode;
                    if (_cursorIndexOfCode == -1) {
                        _tmpCode = null;
                    } else {
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                    }
                    final DateTime _tmpStartDate;
                    if (_cursorIndexOfStartDate == -1) {
                        _tmpStartDate = null;
                    } else {
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfStartDate);
                        // Date text is parsed with the same converter used for order timestamps.
                        _tmpStartDate = __converters.parseDateTime(_tmp);
                    }
                    final DateTime _tmpEndDate;
                    if (_cursorIndexOfEndDate == -1) {
                        _tmpEndDate = null;
                    } else {
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfEndDate);
                        _tmpEndDate = __converters.parseDateTime(_tmp_1);
                    }
                    final int _tmpFlatId;
                    if (_cursorIndexOfFlatId == -1) {
                        _tmpFlatId = 0;
                    } else {
                        _tmpFlatId = _cursor.getInt(_cursorIndexOfFlatId);
                    }
                    final int _tmpOwnerType;
                    if (_cursorIndexOfOwnerType == -1) {
                        _tmpOwnerType = 0;
                    } else {
                        _tmpOwnerType = _cursor.getInt(_cursorIndexOfOwnerType);
                    }
                    final String _tmpDescription;
                    if (_cursorIndexOfDescription == -1) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    _item_1 = new KeyEntity(_tmpId,_tmpIdHouse,_tmpType,_tmpTypeName,_tmpCode,_tmpStartDate,_tmpEndDate,_tmpFlatId,_tmpOwnerType,_tmpDescription);
                    // Replaces the key's null placeholder with the built entity.
                    map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends a CommunicationOrderWithKey to the list of each map key, one for every link row
     * whose order_id equals that key. The link's KeyEntity is attached when one exists.
     */
    private void loadOrderKeys(final ArrayMap<String, ArrayList<CommunicationOrderWithKey>> map) {
        final Set<String> __mapKeySet = map.keySet();
        // No order ids, so there is no query to run.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Batches the keys the same way loadKeys does, for the same bind parameter limit.
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // recursively clear and repopulate it.
            final ArrayMap<String, ArrayList<CommunicationOrderWithKey>> tmpInnerMap = new ArrayMap<String, ArrayList<CommunicationOrderWithKey>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int tmpIndex = 0;
            int mapIndex = 0;
            final int limit = map.size();
            while (mapIndex < limit) {
                // The batch map holds the same list objects as map. Links the recursive call
                // appends therefore land in map's lists, and no copy-back is needed, unlike in
                // loadKeys.
                tmpInnerMap.put(map.keyAt(mapIndex), map.valueAt(mapIndex));
                mapIndex++;
                tmpIndex++;
                if (tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadOrderKeys(tmpInnerMap);
                    // Clearing only drops the batch's references. The lists in map keep their
                    // links.
                    tmpInnerMap.clear();
                    tmpIndex = 0;
                }
            }
            if (tmpIndex > 0) {
                loadOrderKeys(tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects the link rows whose order_id is among the map keys.
        _stringBuilder.append("SELECT `id`,`order_id`,`key_id` FROM `table_com_order_key` WHERE `order_id` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            // A null order id, which ArrayMap allows as a key, binds NULL. order_id IN (NULL)
            // matches no row, so that list stays empty.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
        try {
            // Without an order_id column, links cannot be matched to orders, so every list is left
            // unchanged.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "order_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndex(_cursor, "order_id");
            final int _cursorIndexOfKeyId = CursorUtil.getColumnIndex(_cursor, "key_id");
            // Distinct key ids of all fetched links, each mapped to null until loadKeys fills it
            // in.
            final androidx.collection.LongSparseArray<KeyEntity> _collectionKey = new androidx.collection.LongSparseArray<KeyEntity>();
            while(_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_cursorIndexOfKeyId);
                _collectionKey.put(_tmpKey, null);
            }
            // Rewinds so the same link rows can be read again after the keys are loaded.
            _cursor.moveToPosition(-1);
            loadKeys(_collectionKey);
            while (_cursor.moveToNext()) {
                final String _tmpKey_1;
                _tmpKey_1 = _cursor.getString(_itemKeyIndex);
                // A link whose order_id has no list in map is skipped.
                final ArrayList<CommunicationOrderWithKey> _tmpRelation = map.get(_tmpKey_1);
                if (_tmpRelation != null) {
                    final CommunicationOrderKeyEntity _tmpCommunicationOrderKey;
                    // A link row whose three columns are all missing or NULL gives a null link
                    // entity, but it still adds an entry to the list.
                    if (!((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfOrderId == -1 || _cursor.isNull(_cursorIndexOfOrderId)) && (_cursorIndexOfKeyId == -1 || _cursor.isNull(_cursorIndexOfKeyId)))) {
                        final int _tmpId;
                        if (_cursorIndexOfId == -1) {
                            _tmpId = 0;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final String _tmpOrderId;
                        if (_cursorIndexOfOrderId == -1) {
                            _tmpOrderId = null;
                        } else {
                            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                        }
                        final long _tmpKeyId;
                        if (_cursorIndexOfKeyId == -1) {
                            _tmpKeyId = 0;
                        } else {
                            _tmpKeyId = _cursor.getLong(_cursorIndexOfKeyId);
                        }
                        _tmpCommunicationOrderKey = new CommunicationOrderKeyEntity(_tmpId,_tmpOrderId,_tmpKeyId);
                    }  else  {
                        _tmpCommunicationOrderKey = null;
                    }
                    final KeyEntity _tmpKey_2;
                    final long _tmpKey_3;
                    // Looks up the link's key, which is null when no table_keys row has that id.
                    // Example: links to keys 5 and 7, where only key 5 exists, add one entry with
                    // its KeyEntity and one entry with null.
                    _tmpKey_3 = _cursor.getLong(_cursorIndexOfKeyId);
                    _tmpKey_2 = _collectionKey.get(_tmpKey_3);
                    _tmpRelation.add(new CommunicationOrderWithKey(_tmpCommunicationOrderKey, _tmpKey_2));
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
