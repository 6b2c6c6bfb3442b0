/*
 * Declares the Room database at schema version 2, with tables for saved accounts and dev
 * environments. It also exposes the single migration from version 1 so the database builder can
 * register it.
 */
package ru.quadenex.videocomfort.data.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.quadenex.videocomfort.data.room.entities.Environment
import ru.quadenex.videocomfort.data.room.entities.SavedAccount
import unnamed.EnvironmentDao
import unnamed.SavedAccountDao

@Database(entities = [SavedAccount::class, Environment::class], version = 2, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun savedAccountsDao(): SavedAccountDao
    abstract fun environmentsDao(): EnvironmentDao

    companion object {
        fun getMigration() = MIGRATION_1_2
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing environment rows are deleted first, so the table is empty after the
                // upgrade. SQLite requires a DEFAULT when ALTER TABLE adds a NOT NULL column.
                database.execSQL("DELETE FROM dev_environments")
                database.execSQL(
                    "ALTER TABLE dev_environments ADD COLUMN key_payment_url " +
                            "TEXT NOT NULL DEFAULT ''"
                )
            }
        }
    }
}
