/*
 * Room result pairing one KeyEntity with every DeviceEntity whose id_key equals the key's id.
 */
package ru.quadenex.dmh.data.persistence.entities

import androidx.room.Embedded
import androidx.room.Relation

data class KeyWithDevices(
        @Embedded val key: KeyEntity,
        @Relation(parentColumn = "id", entityColumn = "id_key")
    val devices: List<DeviceEntity>
)
