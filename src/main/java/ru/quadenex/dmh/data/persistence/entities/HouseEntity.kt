/*
 * Room row for a house holding codes, a UTC offset and address parts, plus a derived street
 * address.
 */
package ru.quadenex.dmh.data.persistence.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "table_houses")
data class HouseEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "rf_id") val rfId: Int,
    @ColumnInfo(name = "mrf_id") val mrfId: Int,
    @ColumnInfo(name = "utc_offset") val utcOffset: Int,
    @ColumnInfo(name = "address_code") val addressCode: Long,
    @ColumnInfo(name = "column_city") val city: String,
    @ColumnInfo(name = "column_street") val street: String,
    @ColumnInfo(name = "building_number") val buildingNumber: String
) {
    /**
     * Joins street, a space and the building number, then trims. A blank number becomes empty, so
     * "Main" with " " gives "Main", and "Main" with "5" gives "Main 5".
     */
    val fullAddress: String
        get() = street.plus(" ").plus(buildingNumber.takeIf { it.isNotBlank() } ?: "").trim()

    companion object
}
