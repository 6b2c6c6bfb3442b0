package ru.quadenex.dmh.data.persistence.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index allows only one row per tab_name; inserting a second row with the same name
 * violates it.
 */
@Entity(tableName = "table_cache_time",
        indices = [Index(value = ["tab_name"], unique = true)])
data class CacheTimeEntity(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    @ColumnInfo(name = "last_time") var lastTime: Long,
    @ColumnInfo(name = "tab_name") var tabName: String) {

    companion object
}
