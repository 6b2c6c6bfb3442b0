/*
 * Implements the app's Room database over SQLite with nine tables and schema version 5, and hands
 * out one DAO object per getter. createOpenHelper wires a RoomOpenHelper delegate that creates the
 * tables on a fresh file, checks an existing file's schema in onValidateSchema, drops everything
 * for a destructive migration, and on open stores the connection and starts the invalidation
 * tracker. The tracker watches the same nine table names that clearAllTables empties, so observers
 * hear about writes to any of them. The DAO getters share this instance as their lock and cache
 * each DAO in a volatile field, so only the first call per DAO pays for locking and construction.
 */
package ru.quadenex.dmh.data.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.CacheTimeDao;
import unnamed.CacheTimeDaoImpl;
import unnamed.FlatDao;
import unnamed.FlatDao2;
import unnamed.HouseDao;
import unnamed.HouseDaoImpl;
import unnamed.KeyDao;
import unnamed.KeyDaoImpl;
import unnamed.OrderDao;
import unnamed.OrderDao2;
import unnamed.TenantFlatDao;
import unnamed.TenantDao;
import unnamed.TownDao;
import unnamed.TownDaoImpl;

/**
 * Concrete database class: the abstract DmhDatabase declares the DAO getters, and this class
 * supplies the schema, the open helper and lazily built DAO instances.
 */
@SuppressWarnings("unchecked")
public final class DmhDatabase_Impl extends DmhDatabase {
  /**
   * Each of these volatile fields caches one DAO after its first creation; volatile lets the
   * unlocked first read in each getter see a fully built object published by another thread. This
   * one holds the TenantFlatDao, which getTenantFlatDao creates as a TenantDao.
   */
  private volatile TenantFlatDao tenantDao;

  private volatile CacheTimeDao cacheTimeDao;

  private volatile KeyDao keyDao;

  /**
   * Holds the HouseDao returned by getHouseDao, created as a HouseDaoImpl.
   */
  private volatile HouseDao deviceDao;

  /**
   * Holds the FlatDao returned by getFlatDao, created as a FlatDao2.
   */
  private volatile FlatDao houseDao;

  /**
   * Read without a lock in getOrderDao, so it must stay volatile like the other cached DAO fields.
   */
  private volatile OrderDao2 flatDao;

  private volatile TownDao townDao;

  @Override
  public void clearAllTables() {
    // Room throws here if called on the main thread unless main-thread queries were allowed; the
    // deletes, checkpoint and VACUUM below can take a long time.
    super.assertNotMainThread();
    // All statements run on the writable connection from the open helper, which opens the file if
    // it is not open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Wraps all nine deletes in one transaction, so either every table is emptied or, on an
      // exception, none is. The order of the deletes does not matter because no table declares a
      // foreign key.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table_orders`");
      _db.execSQL("DELETE FROM `table_tenants`");
      _db.execSQL("DELETE FROM `table_cache_time`");
      _db.execSQL("DELETE FROM `table_keys`");
      _db.execSQL("DELETE FROM `table_devices`");
      _db.execSQL("DELETE FROM `table_houses`");
      _db.execSQL("DELETE FROM `table_flats`");
      _db.execSQL("DELETE FROM `table_com_user_flats`");
      _db.execSQL("DELETE FROM `table_com_order_key`");
      // Without this mark, endTransaction in the finally block rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the connection is never left with an open transaction.
      super.endTransaction();
      // A full WAL checkpoint moves the logged deletions into the main database file before VACUUM
      // rebuilds it; the cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so if the caller already holds an outer
      // transaction the file is left uncompacted rather than failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist in this schema, so both maps start empty with zero
    // capacity.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTablesMap = new HashMap<String, Set<String>>(0);
    // The table names must match those used in queries exactly, or observers of that table never
    // see change notifications.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTablesMap, "table_orders","table_tenants","table_cache_time","table_keys","table_devices","table_houses","table_flats","table_com_user_flats","table_com_order_key");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The number passed to the delegate is the schema version; Room compares it with the file's
    // version to decide between creating, migrating or opening as is.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes each statement a no-op on a table that is already there. Orders are
        // keyed by a text id, while most other tables use integer ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_orders` (`id` TEXT NOT NULL, `flat_number` INTEGER NOT NULL, `key_count` INTEGER NOT NULL, `price` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `status_type` TEXT NOT NULL, `status_title` TEXT NOT NULL, `client_email` TEXT, `client_phone` TEXT, `price_with_key_count` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_tenants` (`id` INTEGER NOT NULL, `phone` TEXT, `email` TEXT, PRIMARY KEY(`id`))");
        // onValidateSchema expects this unique index under exactly this name on the id column, so
        // renaming or dropping it here fails validation on the next open.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_table_tenants_id` ON `table_tenants` (`id`)");
        // The unique index below allows only one row per tab_name; a second insert with the same
        // tab_name violates it unless the inserting DAO resolves the conflict.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_cache_time` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `last_time` INTEGER NOT NULL, `tab_name` TEXT NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_table_cache_time_tab_name` ON `table_cache_time` (`tab_name`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_keys` (`id` INTEGER NOT NULL, `id_house` INTEGER NOT NULL, `type` INTEGER NOT NULL, `type_name` TEXT, `code` TEXT, `start_date` TEXT, `end_date` TEXT, `flat_id` INTEGER NOT NULL, `owner_type` INTEGER NOT NULL, `description` TEXT, PRIMARY KEY(`id`))");
        // Device rows get their own autoincrement id, while the unique index below forbids two
        // rows with the same id_key and id_device pair.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_devices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_key` INTEGER NOT NULL, `id_device` INTEGER NOT NULL, `device_type` TEXT, `status` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_table_devices_id_key_id_device` ON `table_devices` (`id_key`, `id_device`)");
        // Every column except the primary key is NOT NULL, so a house row needs all its fields
        // before it can be inserted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_houses` (`id` INTEGER NOT NULL, `rf_id` INTEGER NOT NULL, `mrf_id` INTEGER NOT NULL, `utc_offset` INTEGER NOT NULL, `address_code` INTEGER NOT NULL, `column_city` TEXT NOT NULL, `column_street` TEXT NOT NULL, `building_number` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_flats` (`id` INTEGER NOT NULL, `number` INTEGER NOT NULL, `entrance` INTEGER NOT NULL, `floor` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The unique index on id_tenant and id_flat allows one link row per tenant and flat pair;
        // id_house is not part of that uniqueness.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_com_user_flats` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_tenant` INTEGER NOT NULL, `id_flat` INTEGER NOT NULL, `id_house` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_table_com_user_flats_id_tenant_id_flat` ON `table_com_user_flats` (`id_tenant`, `id_flat`)");
        // Links an order's text id to a key id; with no unique index, the same pair can be stored
        // more than once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_com_order_key` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order_id` TEXT NOT NULL, `key_id` INTEGER NOT NULL)");
        // Room keeps its identity hash in this single-row table, under the fixed id 42, and
        // compares it with the expected hash each time the file is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ac29b810388361794a037b25584c2ad1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room discards the old schema; every table and its data are removed before the
        // tables are built again.
        _db.execSQL("DROP TABLE IF EXISTS `table_orders`");
        _db.execSQL("DROP TABLE IF EXISTS `table_tenants`");
        _db.execSQL("DROP TABLE IF EXISTS `table_cache_time`");
        _db.execSQL("DROP TABLE IF EXISTS `table_keys`");
        _db.execSQL("DROP TABLE IF EXISTS `table_devices`");
        _db.execSQL("DROP TABLE IF EXISTS `table_houses`");
        _db.execSQL("DROP TABLE IF EXISTS `table_flats`");
        _db.execSQL("DROP TABLE IF EXISTS `table_com_user_flats`");
        _db.execSQL("DROP TABLE IF EXISTS `table_com_order_key`");
        // mCallbacks is null when no callbacks were registered, so each callback loop checks it
        // first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Lets each registered callback react after all nine tables are dropped.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the file is first created, after createAllTables, so callbacks see empty
        // tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker is set up, because the tracker installs its
        // tracking on this same connection; callbacks come last so they see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before migrations run; no FTS tables are declared in this
        // schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No step is needed after migrations, so this stays empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected TableInfo for each table in turn and compares it with what
        // TableInfo.read finds in the file; the first mismatch returns a failure and later tables
        // are not checked. In each Column, the boolean is NOT NULL, the number is the primary-key
        // position (1 for id, 0 otherwise) and the default value is null.
        final HashMap<String, TableInfo.Column> _columnsTableOrders = new HashMap<String, TableInfo.Column>(10);
        _columnsTableOrders.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("flat_number", new TableInfo.Column("flat_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("key_count", new TableInfo.Column("key_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("status_type", new TableInfo.Column("status_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("status_title", new TableInfo.Column("status_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("client_email", new TableInfo.Column("client_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("client_phone", new TableInfo.Column("client_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("price_with_key_count", new TableInfo.Column("price_with_key_count", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // table_orders has no foreign keys or indices, so both expected sets are empty and the
        // file must also have none.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableOrders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableOrders = new TableInfo("table_orders", _columnsTableOrders, _foreignKeysTableOrders, _indicesTableOrders);
        final TableInfo _existingTableOrders = TableInfo.read(_db, "table_orders");
        // Equality compares columns, foreign keys and indices. For example, if the file's
        // table_orders lacked client_phone, equals fails and the message shows the expected and
        // found layouts under the OrderEntity name.
        if (!_infoTableOrders.equals(_existingTableOrders)) {
          return new RoomOpenHelper.ValidationResult(false, "table_orders(ru.quadenex.dmh.data.persistence.entities.OrderEntity).\n"
                  + " Expected:\n" + _infoTableOrders + "\n"
                  + " Found:\n" + _existingTableOrders);
        }
        // table_tenants: integer id as primary key, nullable phone and email, plus the unique id
        // index.
        final HashMap<String, TableInfo.Column> _columnsTableTenants = new HashMap<String, TableInfo.Column>(3);
        _columnsTableTenants.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableTenants.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableTenants.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableTenants = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableTenants = new HashSet<TableInfo.Index>(1);
        // The index is matched by name, uniqueness and column list, so it must agree exactly with
        // the CREATE UNIQUE INDEX statement.
        _indicesTableTenants.add(new TableInfo.Index("index_table_tenants_id", true, Arrays.asList("id")));
        final TableInfo _infoTableTenants = new TableInfo("table_tenants", _columnsTableTenants, _foreignKeysTableTenants, _indicesTableTenants);
        final TableInfo _existingTableTenants = TableInfo.read(_db, "table_tenants");
        if (!_infoTableTenants.equals(_existingTableTenants)) {
          return new RoomOpenHelper.ValidationResult(false, "table_tenants(ru.quadenex.dmh.data.persistence.entities.TenantEntity).\n"
                  + " Expected:\n" + _infoTableTenants + "\n"
                  + " Found:\n" + _existingTableTenants);
        }
        // table_cache_time: the autoincrement id is still primary-key position 1; the unique
        // tab_name index is checked as well.
        final HashMap<String, TableInfo.Column> _columnsTableCacheTime = new HashMap<String, TableInfo.Column>(3);
        _columnsTableCacheTime.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableCacheTime.put("last_time", new TableInfo.Column("last_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableCacheTime.put("tab_name", new TableInfo.Column("tab_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableCacheTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableCacheTime = new HashSet<TableInfo.Index>(1);
        _indicesTableCacheTime.add(new TableInfo.Index("index_table_cache_time_tab_name", true, Arrays.asList("tab_name")));
        final TableInfo _infoTableCacheTime = new TableInfo("table_cache_time", _columnsTableCacheTime, _foreignKeysTableCacheTime, _indicesTableCacheTime);
        final TableInfo _existingTableCacheTime = TableInfo.read(_db, "table_cache_time");
        if (!_infoTableCacheTime.equals(_existingTableCacheTime)) {
          return new RoomOpenHelper.ValidationResult(false, "table_cache_time(ru.quadenex.dmh.data.persistence.entities.CacheTimeEntity).\n"
                  + " Expected:\n" + _infoTableCacheTime + "\n"
                  + " Found:\n" + _existingTableCacheTime);
        }
        // table_keys: ten columns, with the five text columns other than those in NOT NULL numeric
        // fields left nullable; no indices are expected.
        final HashMap<String, TableInfo.Column> _columnsTableKeys = new HashMap<String, TableInfo.Column>(10);
        _columnsTableKeys.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableKeys.put("id_house", new TableInfo.Column("id_house", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableKeys.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableKeys.put("type_name", new TableInfo.Column("type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableKeys.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableKeys.put("start_date", new TableInfo.Column("start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableKeys.put("end_date", new TableInfo.Column("end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableKeys.put("flat_id", new TableInfo.Column("flat_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableKeys.put("owner_type", new TableInfo.Column("owner_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableKeys.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableKeys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableKeys = new TableInfo("table_keys", _columnsTableKeys, _foreignKeysTableKeys, _indicesTableKeys);
        final TableInfo _existingTableKeys = TableInfo.read(_db, "table_keys");
        if (!_infoTableKeys.equals(_existingTableKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "table_keys(ru.quadenex.dmh.data.persistence.entities.KeyEntity).\n"
                  + " Expected:\n" + _infoTableKeys + "\n"
                  + " Found:\n" + _existingTableKeys);
        }
        // table_devices: device_type and status are nullable; the composite unique index is
        // checked next.
        final HashMap<String, TableInfo.Column> _columnsTableDevices = new HashMap<String, TableInfo.Column>(5);
        _columnsTableDevices.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableDevices.put("id_key", new TableInfo.Column("id_key", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableDevices.put("id_device", new TableInfo.Column("id_device", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableDevices.put("device_type", new TableInfo.Column("device_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableDevices.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableDevices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableDevices = new HashSet<TableInfo.Index>(1);
        // The column list order, id_key before id_device, is part of the comparison and must match
        // the index definition.
        _indicesTableDevices.add(new TableInfo.Index("index_table_devices_id_key_id_device", true, Arrays.asList("id_key","id_device")));
        final TableInfo _infoTableDevices = new TableInfo("table_devices", _columnsTableDevices, _foreignKeysTableDevices, _indicesTableDevices);
        final TableInfo _existingTableDevices = TableInfo.read(_db, "table_devices");
        if (!_infoTableDevices.equals(_existingTableDevices)) {
          return new RoomOpenHelper.ValidationResult(false, "table_devices(ru.quadenex.dmh.data.persistence.entities.DeviceEntity).\n"
                  + " Expected:\n" + _infoTableDevices + "\n"
                  + " Found:\n" + _existingTableDevices);
        }
        // table_houses: all eight columns are NOT NULL and must stay so in the file.
        final HashMap<String, TableInfo.Column> _columnsTableHouses = new HashMap<String, TableInfo.Column>(8);
        _columnsTableHouses.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableHouses.put("rf_id", new TableInfo.Column("rf_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableHouses.put("mrf_id", new TableInfo.Column("mrf_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableHouses.put("utc_offset", new TableInfo.Column("utc_offset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableHouses.put("address_code", new TableInfo.Column("address_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableHouses.put("column_city", new TableInfo.Column("column_city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableHouses.put("column_street", new TableInfo.Column("column_street", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableHouses.put("building_number", new TableInfo.Column("building_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableHouses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableHouses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableHouses = new TableInfo("table_houses", _columnsTableHouses, _foreignKeysTableHouses, _indicesTableHouses);
        final TableInfo _existingTableHouses = TableInfo.read(_db, "table_houses");
        if (!_infoTableHouses.equals(_existingTableHouses)) {
          return new RoomOpenHelper.ValidationResult(false, "table_houses(ru.quadenex.dmh.data.persistence.entities.HouseEntity).\n"
                  + " Expected:\n" + _infoTableHouses + "\n"
                  + " Found:\n" + _existingTableHouses);
        }
        // table_flats: four NOT NULL integer columns with id as primary key.
        final HashMap<String, TableInfo.Column> _columnsTableFlats = new HashMap<String, TableInfo.Column>(4);
        _columnsTableFlats.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlats.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlats.put("entrance", new TableInfo.Column("entrance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlats.put("floor", new TableInfo.Column("floor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableFlats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableFlats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableFlats = new TableInfo("table_flats", _columnsTableFlats, _foreignKeysTableFlats, _indicesTableFlats);
        final TableInfo _existingTableFlats = TableInfo.read(_db, "table_flats");
        if (!_infoTableFlats.equals(_existingTableFlats)) {
          return new RoomOpenHelper.ValidationResult(false, "table_flats(ru.quadenex.dmh.data.persistence.entities.FlatEntity).\n"
                  + " Expected:\n" + _infoTableFlats + "\n"
                  + " Found:\n" + _existingTableFlats);
        }
        // table_com_user_flats: three NOT NULL integer reference columns plus its autoincrement
        // id, along with the tenant and flat pair index.
        final HashMap<String, TableInfo.Column> _columnsTableComUserFlats = new HashMap<String, TableInfo.Column>(4);
        _columnsTableComUserFlats.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableComUserFlats.put("id_tenant", new TableInfo.Column("id_tenant", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableComUserFlats.put("id_flat", new TableInfo.Column("id_flat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableComUserFlats.put("id_house", new TableInfo.Column("id_house", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableComUserFlats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableComUserFlats = new HashSet<TableInfo.Index>(1);
        _indicesTableComUserFlats.add(new TableInfo.Index("index_table_com_user_flats_id_tenant_id_flat", true, Arrays.asList("id_tenant","id_flat")));
        final TableInfo _infoTableComUserFlats = new TableInfo("table_com_user_flats", _columnsTableComUserFlats, _foreignKeysTableComUserFlats, _indicesTableComUserFlats);
        final TableInfo _existingTableComUserFlats = TableInfo.read(_db, "table_com_user_flats");
        if (!_infoTableComUserFlats.equals(_existingTableComUserFlats)) {
          return new RoomOpenHelper.ValidationResult(false, "table_com_user_flats(unnamed.CommunicationTenantFlatEntity).\n"
                  + " Expected:\n" + _infoTableComUserFlats + "\n"
                  + " Found:\n" + _existingTableComUserFlats);
        }
        // table_com_order_key: order_id is TEXT to match the text id of table_orders, and key_id
        // is INTEGER; no indices are expected.
        final HashMap<String, TableInfo.Column> _columnsTableComOrderKey = new HashMap<String, TableInfo.Column>(3);
        _columnsTableComOrderKey.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableComOrderKey.put("order_id", new TableInfo.Column("order_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableComOrderKey.put("key_id", new TableInfo.Column("key_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableComOrderKey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableComOrderKey = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableComOrderKey = new TableInfo("table_com_order_key", _columnsTableComOrderKey, _foreignKeysTableComOrderKey, _indicesTableComOrderKey);
        final TableInfo _existingTableComOrderKey = TableInfo.read(_db, "table_com_order_key");
        if (!_infoTableComOrderKey.equals(_existingTableComOrderKey)) {
          return new RoomOpenHelper.ValidationResult(false, "table_com_order_key(unnamed.CommunicationOrderKeyEntity).\n"
                  + " Expected:\n" + _infoTableComOrderKey + "\n"
                  + " Found:\n" + _existingTableComOrderKey);
        }
        // Reached only when all nine tables match, which lets the open go ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ac29b810388361794a037b25584c2ad1", "400d62d6af514b322db324d9b7982fce");
    // The configuration's name selects the database file; Room passes a null name for an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the Room configuration builds the helper, and the file is only opened when
    // a connection is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Double-checked locking: the first check skips the lock once the DAO exists, and the second
   * check inside the lock stops two threads that both saw null from building two instances. For
   * example, if threads A and B both find deviceDao null, A creates it, then B enters the lock,
   * finds it set and returns the same object.
   */
  @Override
  public HouseDao getHouseDao() {
    if (deviceDao != null) {
      return deviceDao;
    } else {
      synchronized(this) {
        if(deviceDao == null) {
          deviceDao = new HouseDaoImpl(this);
        }
        return deviceDao;
      }
    }
  }

  /**
   * Same lazy pattern, caching a KeyDaoImpl in keyDao.
   */
  @Override
  public KeyDao getKeyDao() {
    if (keyDao != null) {
      return keyDao;
    } else {
      synchronized(this) {
        if(keyDao == null) {
          keyDao = new KeyDaoImpl(this);
        }
        return keyDao;
      }
    }
  }

  /**
   * Same lazy pattern, with the result kept in the flatDao field.
   */
  @Override
  public OrderDao2 getOrderDao() {
    if (flatDao != null) {
      return flatDao;
    } else {
      synchronized(this) {
        if(flatDao == null) {
          // The field named flatDao holds the OrderDao2 instance, built as an OrderDao.
          flatDao = new OrderDao(this);
        }
        return flatDao;
      }
    }
  }

  /**
   * Same lazy pattern; the instance stored in tenantDao is also what getTenantDao returns.
   */
  @Override
  public TenantFlatDao getTenantFlatDao() {
    if (tenantDao != null) {
      return tenantDao;
    } else {
      synchronized(this) {
        if(tenantDao == null) {
          tenantDao = new TenantDao(this);
        }
        return tenantDao;
      }
    }
  }

  @Override
  public TownDao getTownDao() {
    if (townDao != null) {
      return townDao;
    } else {
      synchronized(this) {
        if(townDao == null) {
          townDao = new TownDaoImpl(this);
        }
        return townDao;
      }
    }
  }

  /**
   * The cast succeeds only because tenantDao is assigned nowhere except in getTenantFlatDao, and
   * always with a TenantDao; storing any other TenantFlatDao there would make this cast throw.
   */
  @Override
  public TenantDao getTenantDao() {
    // TenantDao is the generated TenantFlatDao, so this is the same instance.
    return (TenantDao) getTenantFlatDao();
  }

  /**
   * Same lazy pattern, caching a CacheTimeDaoImpl in cacheTimeDao.
   */
  @Override
  public CacheTimeDao getCacheTimeDao() {
    if (cacheTimeDao != null) {
      return cacheTimeDao;
    } else {
      synchronized(this) {
        if(cacheTimeDao == null) {
          cacheTimeDao = new CacheTimeDaoImpl(this);
        }
        return cacheTimeDao;
      }
    }
  }

  /**
   * Same lazy pattern, keeping the FlatDao2 instance in the houseDao field.
   */
  @Override
  public FlatDao getFlatDao() {
    if (houseDao != null) {
      return houseDao;
    } else {
      synchronized(this) {
        if(houseDao == null) {
          houseDao = new FlatDao2(this);
        }
        return houseDao;
      }
    }
  }
}
