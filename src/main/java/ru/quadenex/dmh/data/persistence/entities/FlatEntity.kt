/*
 * Room row for a flat keyed by a supplied, non-generated id. Number is fixed, while entrance and
 * floor can be reassigned.
 */
package ru.quadenex.dmh.data.persistence.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "table_flats")
data class FlatEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "number") val number: Int,
    @ColumnInfo(name = "entrance") var entrance: Int,
    @ColumnInfo(name = "floor") var floor: Int
) {
    companion object
}
