package io.swagger.dmh.network.models

import io.swagger.dmh.model.key.DeviceKeyRemote
import io.swagger.dmh.network.SafeUnbox
import org.joda.time.DateTime

/**
 * A null devices list becomes empty. Joda turns a null date into the current time, so both dates
 * are never null here.
 */
fun DeviceKeyRemote.toDeviceKeyType(): DeviceKeyType = DeviceKeyType(
    SafeUnbox.safeUnbox(id),
    code,
    DateTime(startDate),
    DateTime(endDate),
    SafeUnbox.safeUnbox(type),
    typeName,
    SafeUnbox.safeUnbox(flatId),
    SafeUnbox.safeUnbox(ownerType),
    description,
    devices?.map { it.toDeviceKeyStatusType() } ?: emptyList()
)
