/*
 * Converts one stored device into a display row by reading its status string twice: once for a
 * three-way activity state and once for a text resource.
 */
package ru.quadenex.dmh.data.repository.models

import io.swagger.dmh.network.models.DeviceKeyStatusType
import ru.quadenex.dmh.data.persistence.entities.DeviceEntity
import unnamed.StringRes2

object KeyViewIntercomItemMapper {

    fun map(deviceEntity: DeviceEntity): KeyViewIntercomItemType {
        return KeyViewIntercomItemType(
            name = deviceEntity.deviceType ?: "",
            status = when (deviceEntity.status) {
                // Only LOADED counts as active; a null or unmatched status falls to INACTIVE, as
                // do not-recorded and pending statuses.
                DeviceKeyStatusType.StatusEnum.NOT_SUPPORTED.value -> KeyViewIntercomItemType.Companion.ActiveType.NOT_SUPPORTED
                DeviceKeyStatusType.StatusEnum.LOADED.value -> KeyViewIntercomItemType.Companion.ActiveType.ACTIVE
                else -> KeyViewIntercomItemType.Companion.ActiveType.INACTIVE
            },
            statusDescription = when (deviceEntity.status) {
                // A null or unmatched status reuses the not-supported text. So a PENDING_LOADING
                // device reads INACTIVE with the pending-loading text, while an unknown status
                // reads INACTIVE with the not-supported text.
                DeviceKeyStatusType.StatusEnum.NOT_SUPPORTED.value -> StringRes2.key_status_description_not_supported
                DeviceKeyStatusType.StatusEnum.LOADED.value -> StringRes2.key_status_description_loaded
                DeviceKeyStatusType.StatusEnum.NOT_RECORDED.value -> StringRes2.key_status_description_not_recorded
                DeviceKeyStatusType.StatusEnum.PENDING_LOADING.value -> StringRes2.key_status_description_pending_loading
                DeviceKeyStatusType.StatusEnum.PENDING_DELETING.value -> StringRes2.key_status_description_pending_deleting
                else -> StringRes2.key_status_description_not_supported
            },
            isOnline = deviceEntity.flag,
            description = deviceEntity.tag
        )
    }
}
