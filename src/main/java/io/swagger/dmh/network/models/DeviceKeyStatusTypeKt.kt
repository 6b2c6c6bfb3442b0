/*
 * Maps DeviceKeyStatus to DeviceKeyStatusType: the id goes through SafeUnbox, each enum is matched
 * again by its string, and unmatched values become null.
 */
package io.swagger.dmh.network.models

import io.swagger.dmh.model.DeviceKeyStatus
import io.swagger.dmh.network.SafeUnbox

fun DeviceKeyStatus.toDeviceKeyStatusType(): DeviceKeyStatusType = DeviceKeyStatusType(
    SafeUnbox.safeUnbox(deviceId),
    DeviceKeyStatusType.DeviceTypeEnum.fromValue(deviceType?.value),
    DeviceKeyStatusType.StatusEnum.fromValue(status?.value)
)
