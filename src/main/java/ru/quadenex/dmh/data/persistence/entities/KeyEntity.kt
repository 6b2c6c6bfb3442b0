package ru.quadenex.dmh.data.persistence.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTime

/**
 * A key of the current house. The name a user gives the key is its description, its number is
 * its code. The device statuses from the server (DeviceKeyStatusHolder) are not stored here: they
 * go to table_devices.
 */
@Entity(tableName = "table_keys")
data class KeyEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "id_house") val idHouse: Int,
    @ColumnInfo(name = "type") val type: Int,
    @ColumnInfo(name = "type_name") val typeName: String?,
    @ColumnInfo(name = "code") val code: String?,
    @ColumnInfo(name = "start_date") val startDate: DateTime?,
    @ColumnInfo(name = "end_date") val endDate: DateTime?,
    @ColumnInfo(name = "flat_id") val flatId: Int,
    @ColumnInfo(name = "owner_type") val ownerType: Int,
    @ColumnInfo(name = "description") val description: String?
) : DeviceKeyStatusHolder()
