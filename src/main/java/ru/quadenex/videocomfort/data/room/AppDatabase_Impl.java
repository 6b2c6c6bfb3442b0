/*
 * Implements the Room database over two tables, saved_accounts and dev_environments, and hands out
 * one DAO per table. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops,
 * validates and opens the version 2 schema. It then builds the SQLite helper through the
 * configured factory. The invalidation tracker watches the same two tables, and clearAllTables
 * empties both off the main thread. Each DAO getter builds its instance once, on first use, under
 * a lock on this database.
 */
package ru.quadenex.videocomfort.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.EnvironmentDao;
import unnamed.EnvironmentDao_Impl;
import unnamed.SavedAccountDao;
import unnamed.SavedAccountDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO, null until first requested; volatile so a thread reading it outside the lock sees
   * a fully built instance.
   */
  private volatile SavedAccountDao savedAccountDao;

  private volatile EnvironmentDao devEnvironmentDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares version 2 with the file's stored version to choose between create,
    // migrate and open. It also checks the stored identity hash against the first string passed
    // after this delegate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These definitions must match the TableInfo built in onValidateSchema, or validation
        // fails on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `saved_accounts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `login` TEXT NOT NULL, `password` TEXT NOT NULL, `environment_id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dev_environments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `base_url` TEXT NOT NULL, `dmh_url` TEXT NOT NULL, `key_payment_url` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash, which must equal the first hash given to RoomOpenHelper;
        // INSERT OR REPLACE keeps that a single row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cae401494b5139e3aa359d863e997448')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity tables are dropped; room_master_table stays and createAllTables rewrites
        // its row.
        _db.execSQL("DROP TABLE IF EXISTS `saved_accounts`");
        _db.execSQL("DROP TABLE IF EXISTS `dev_environments`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first because initialising the invalidation tracker works on the open
        // database.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column lists name, affinity, not-null flag, primary key position (1 for id, 0 for
        // the rest), default and origin. id is not flagged not-null since it is declared INTEGER
        // PRIMARY KEY without NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSavedAccounts = new HashMap<String, TableInfo.Column>(5);
        _columnsSavedAccounts.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsSavedAccounts.put("login", new TableInfo.Column("login", "TEXT", true, 0, null, 1));
        _columnsSavedAccounts.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, 1));
        _columnsSavedAccounts.put("environment_id", new TableInfo.Column("environment_id", "INTEGER", true, 0, null, 1));
        _columnsSavedAccounts.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedAccounts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedAccounts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedAccounts = new TableInfo("saved_accounts", _columnsSavedAccounts, _foreignKeysSavedAccounts, _indicesSavedAccounts);
        // The live definition is compared with the expected one; the first mismatch returns an
        // invalid result quoting both, and tables after it are not checked.
        final TableInfo _existingSavedAccounts = TableInfo.read(_db, "saved_accounts");
        if (! _infoSavedAccounts.equals(_existingSavedAccounts)) {
          return new RoomOpenHelper.ValidationResult(false, "saved_accounts(ru.quadenex.videocomfort.data.room.entities.SavedAccount).\n"
                  + " Expected:\n" + _infoSavedAccounts + "\n"
                  + " Found:\n" + _existingSavedAccounts);
        }
        final HashMap<String, TableInfo.Column> _columnsDevEnvironments = new HashMap<String, TableInfo.Column>(5);
        _columnsDevEnvironments.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsDevEnvironments.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsDevEnvironments.put("base_url", new TableInfo.Column("base_url", "TEXT", true, 0, null, 1));
        _columnsDevEnvironments.put("dmh_url", new TableInfo.Column("dmh_url", "TEXT", true, 0, null, 1));
        _columnsDevEnvironments.put("key_payment_url", new TableInfo.Column("key_payment_url", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevEnvironments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevEnvironments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevEnvironments = new TableInfo("dev_environments", _columnsDevEnvironments, _foreignKeysDevEnvironments, _indicesDevEnvironments);
        final TableInfo _existingDevEnvironments = TableInfo.read(_db, "dev_environments");
        if (! _infoDevEnvironments.equals(_existingDevEnvironments)) {
          return new RoomOpenHelper.ValidationResult(false, "dev_environments(ru.quadenex.videocomfort.data.room.entities.Environment).\n"
                  + " Expected:\n" + _infoDevEnvironments + "\n"
                  + " Found:\n" + _existingDevEnvironments);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cae401494b5139e3aa359d863e997448", "55edce5509bd3ebda537a303eef0dad2");
    // The database file name comes from the configuration, and the factory it carries picks the
    // concrete helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "saved_accounts","dev_environments");
  }

  @Override
  public void clearAllTables() {
    // Checks that the call is not on the main thread, since the work below blocks.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a failure clears neither table.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `saved_accounts`");
      _db.execSQL("DELETE FROM `dev_environments`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, after endTransaction: a full WAL checkpoint writes logged pages back
      // to the main file so VACUUM can shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction; if the caller holds an outer one,
      // endTransaction leaves it open and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SavedAccountDao savedAccountsDao() {
    // Double-checked locking: the unlocked read serves the usual case, and the second check under
    // the lock stops two threads each creating a DAO.
    if (savedAccountDao != null) {
      return savedAccountDao;
    } else {
      synchronized(this) {
        if(savedAccountDao == null) {
          savedAccountDao = new SavedAccountDaoImpl(this);
        }
        return savedAccountDao;
      }
    }
  }

  @Override
  public EnvironmentDao environmentsDao() {
    if (devEnvironmentDao != null) {
      return devEnvironmentDao;
    } else {
      synchronized(this) {
        if(devEnvironmentDao == null) {
          devEnvironmentDao = new EnvironmentDao_Impl(this);
        }
        return devEnvironmentDao;
      }
    }
  }
}
