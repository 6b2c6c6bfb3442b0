/*
 * Room row for a device linked to a key through id_key, with each key and device id pair unique.
 */
package ru.quadenex.dmh.data.persistence.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "table_devices",
    indices = [Index(value = ["id_key", "id_device"], unique = true)])
data class DeviceEntity(
        @PrimaryKey(autoGenerate = true) val id: Int = 0,
        @ColumnInfo(name = "id_key") val idKey: Int,
        @ColumnInfo(name = "id_device") val idDevice: Long,
        @ColumnInfo(name = "device_type") val deviceType: String?,
        @ColumnInfo(name = "status") val status: String?
) {
    /**
     * tag and flag are ignored by Room, so every loaded row has null and false. They sit outside
     * the constructor, so equals and hashCode skip them.
     */
    @Ignore var tag: String? = null
    @Ignore var flag: Boolean = false

    companion object
}
