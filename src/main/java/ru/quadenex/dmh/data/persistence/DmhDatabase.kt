/*
 * Declares the Room database at schema version 5 over nine entity tables, applying Converters to
 * date and JSON columns and exposing eight DAO accessors. The companion supplies migrations from 3
 * to 4 and from 4 to 5, which Room chains for a version 3 database. Those upgrades run only when
 * the code building the database passes getMigrations() to Room. Migration 3 to 4 adds the order
 * and order-key tables. Migration 4 to 5 drops and recreates the order, order-key, house and key
 * tables, so their rows are lost.
 */
package ru.quadenex.dmh.data.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.quadenex.dmh.data.persistence.entities.CacheTimeEntity
import ru.quadenex.dmh.data.persistence.entities.DeviceEntity
import ru.quadenex.dmh.data.persistence.entities.FlatEntity
import ru.quadenex.dmh.data.persistence.entities.HouseEntity
import ru.quadenex.dmh.data.persistence.entities.KeyEntity
import ru.quadenex.dmh.data.persistence.entities.OrderEntity
import ru.quadenex.dmh.data.persistence.entities.TenantEntity
import unnamed.CacheTimeDao
import unnamed.CommunicationOrderKeyEntity
import unnamed.FlatDao
import unnamed.HouseDao
import unnamed.KeyDao
import unnamed.OrderDao2
import unnamed.TenantDao
import unnamed.TenantFlatDao
import unnamed.TownDao
import unnamed.CommunicationTenantFlatEntity

/**
 * With exportSchema false, Room writes no schema file. Room rejects opening a database whose
 * schema changed while this version stayed the same, so any column change in a listed entity needs
 * a version bump and a matching Migration.
 */
@Database(
        entities = [
            OrderEntity::class,
            TenantEntity::class,
            CacheTimeEntity::class,
            KeyEntity::class,
            DeviceEntity::class,
            HouseEntity::class,
            FlatEntity::class,
            CommunicationTenantFlatEntity::class,
            CommunicationOrderKeyEntity::class],
        version = 5,
        exportSchema = false)
@TypeConverters(Converters::class)
abstract class DmhDatabase : RoomDatabase() {

    companion object {
        /**
         * Returns a new array on each call. No path from versions below 3 is listed, so such
         * databases get no migration here.
         */
        fun getMigrations() = arrayOf(
            Migration3To4(3, 4),
            Migration4To5(4, 5)
        )

        /**
         * The start and end versions come from the caller; getMigrations passes 3 and 4. The
         * created tables hold only structure, so no order rows exist after this step.
         */
        class Migration3To4(start: Int, end: Int) : Migration(start, end) {
            override fun migrate(database: SupportSQLiteDatabase) {
                with(database) {
                    execSQL(
                        "CREATE TABLE table_orders (id INTEGER NOT NULL, key_count INTEGER NOT NULL, price INTEGER NOT NULL, created_at TEXT NOT NULL, status_title TEXT NOT NULL, status_type TEXT NOT NULL, client_email TEXT, client_phone TEXT, price_with_key_count TEXT NOT NULL, PRIMARY KEY(id))"
                    )
                    execSQL(
                        "CREATE TABLE table_com_order_key (id INTEGER NOT NULL, order_id INTEGER NOT NULL, key_id INTEGER NOT NULL, PRIMARY KEY(id))"
                    )
                }
            }
        }

        /**
         * Recreating the tables rather than altering them lets the order id change from INTEGER to
         * TEXT and adds flat_number. SQLite's ALTER TABLE cannot change a column type in place.
         */
        class Migration4To5(start: Int, end: Int) : Migration(start, end) {
            override fun migrate(database: SupportSQLiteDatabase) {
                with(database) {
                    // IF EXISTS keeps a step from failing when a table is absent.
                    execSQL("DROP TABLE IF EXISTS table_orders")
                    execSQL("DROP TABLE IF EXISTS table_com_order_key")
                    execSQL("DROP TABLE IF EXISTS table_houses")
                    execSQL("DROP TABLE IF EXISTS table_keys")
                    // Column names, types and NOT NULL flags must equal the version 5 entity
                    // declarations, because Room compares them after migrate and throws on a
                    // mismatch. For example, HouseEntity's addressCode Long maps to address_code
                    // INTEGER NOT NULL.
                    execSQL(
                            "CREATE TABLE table_orders (id TEXT NOT NULL, flat_number INTEGER NOT NULL, key_count INTEGER NOT NULL, price INTEGER NOT NULL, created_at TEXT NOT NULL, status_title TEXT NOT NULL, status_type TEXT NOT NULL, client_email TEXT, client_phone TEXT, price_with_key_count TEXT NOT NULL, PRIMARY KEY(id))"
                    )
                    execSQL(
                            "CREATE TABLE table_com_order_key (id INTEGER NOT NULL, order_id TEXT NOT NULL, key_id INTEGER NOT NULL, PRIMARY KEY(id))"
                    )
                    execSQL(
                            "CREATE TABLE table_houses (id INTEGER NOT NULL, rf_id INTEGER NOT NULL, mrf_id INTEGER NOT NULL, utc_offset INTEGER NOT NULL, address_code INTEGER NOT NULL, column_city TEXT NOT NULL, column_street TEXT NOT NULL, building_number TEXT NOT NULL, PRIMARY KEY(id))"
                    )
                    execSQL(
                            "CREATE TABLE table_keys (id INTEGER NOT NULL, id_house INTEGER NOT NULL, type INTEGER NOT NULL, type_name TEXT, code TEXT, start_date TEXT, end_date TEXT, flat_id INTEGER NOT NULL, owner_type INTEGER NOT NULL, description TEXT, PRIMARY KEY(id))"
                    )
                }
            }
        }
    }

    /**
     * Room generates the implementations of these abstract accessors.
     */
    abstract fun getCacheTimeDao(): CacheTimeDao
    abstract fun getFlatDao(): FlatDao
    abstract fun getHouseDao(): HouseDao

    abstract fun getKeyDao(): KeyDao
    abstract fun getTenantFlatDao(): TenantFlatDao
    abstract fun getTenantDao(): TenantDao
    abstract fun getOrderDao(): OrderDao2
    abstract fun getTownDao(): TownDao
}
