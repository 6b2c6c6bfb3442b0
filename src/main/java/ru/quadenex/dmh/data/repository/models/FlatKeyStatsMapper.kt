package ru.quadenex.dmh.data.repository.models

import io.swagger.dmh.network.models.DeviceKeyStatusType
import ru.quadenex.dmh.data.persistence.entities.KeyWithDevices

object FlatKeyStatsMapper {

    fun map(keyWithDevices: KeyWithDevices): ItemModel {
        // Splits devices by status: first count loaded, second not recorded or pending, third not
        // supported. A status matching none is counted nowhere, so the three counts may sum below
        // the device total.
        return ItemModel(
            keyWithDevices.key.code,
            keyWithDevices.key.id,
            keyWithDevices.key.flatId,
            keyWithDevices.key.description,
            keyWithDevices.devices.count { it.status == DeviceKeyStatusType.StatusEnum.LOADED.value },
            keyWithDevices.devices.count {
                listOf(
                    DeviceKeyStatusType.StatusEnum.NOT_RECORDED.value,
                    DeviceKeyStatusType.StatusEnum.PENDING_LOADING.value,
                    DeviceKeyStatusType.StatusEnum.PENDING_DELETING.value
                ).contains(it.status)
            },
            keyWithDevices.devices.count { it.status == DeviceKeyStatusType.StatusEnum.NOT_SUPPORTED.value },
        )
    }
}
