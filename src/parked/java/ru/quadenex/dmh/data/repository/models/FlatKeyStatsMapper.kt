package ru.quadenex.dmh.data.repository.models

import io.swagger.dmh.network.models.DeviceKeyStatusType
import ru.quadenex.dmh.data.persistence.entities.KeyWithDevices

object FlatKeyStatsMapper {

    fun map(keyWithDevices: KeyWithDevices): ItemModel {
        // Splits devices by status: count1 loaded, count2 not recorded or pending, count3 not
        // supported. A status matching none is counted nowhere, so the three counts may sum below
        // the device total.
        return ItemModel(
            keyWithDevices.key.code,
            keyWithDevices.key.id,
            keyWithDevices.key.flatNumber,
            keyWithDevices.key.name,
            devicesCount1 = keyWithDevices.devices.count { it.status == DeviceKeyStatusType.StatusEnum.LOADED.value },
            devicesCount2 = keyWithDevices.devices.count {
                listOf(
                    DeviceKeyStatusType.StatusEnum.NOT_RECORDED.value,
                    DeviceKeyStatusType.StatusEnum.PENDING_LOADING.value,
                    DeviceKeyStatusType.StatusEnum.PENDING_DELETING.value
                ).contains(it.status)
            },
            devicesCount3 = keyWithDevices.devices.count { it.status == DeviceKeyStatusType.StatusEnum.NOT_SUPPORTED.value },
        )
    }
}
