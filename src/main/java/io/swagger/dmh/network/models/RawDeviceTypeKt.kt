/*
 * Converts a RawDevice into a RawDeviceType: string fields are copied unchanged, nulls included,
 * while the numeric fields and isOnline go through unbox.
 */
@file:JvmName("RawDeviceTypeKt")

package io.swagger.dmh.network.models

import io.swagger.dmh.model.RawDevice
import io.swagger.dmh.network.unbox

fun RawDevice.toRawDeviceType() = RawDeviceType(
    cameraUid = cameraUid,
    description = description,
    entrance = entrance.unbox(),
    id = id.unbox(),
    modelId = modelId.unbox(),
    modelName = modelName,
    serialNumber = serialNumber,
    type = type.unbox(),
    vendorId = vendorId.unbox(),
    vendorName = vendorName,
    isOnline = isOnline.unbox()
)
