package io.swagger.dmh.network.models

import io.swagger.dmh.model.key.DeviceKeyRemote
import io.swagger.dmh.network.SafeUnbox
import org.joda.time.DateTime

/**
 * A null devices list becomes empty. A missing date stays null (Joda would turn null into the
 * current time).
 */
fun DeviceKeyRemote.toDeviceKeyType(): DeviceKeyType = DeviceKeyType(
    SafeUnbox.safeUnbox(id),
    code,
    startDate?.let { DateTime(it) },
    endDate?.let { DateTime(it) },
    SafeUnbox.safeUnbox(type),
    typeName,
    SafeUnbox.safeUnbox(flatId),
    SafeUnbox.safeUnbox(ownerType),
    description,
    devices?.map { it.toDeviceKeyStatusType() } ?: emptyList()
)
