/*
 * Converts motion trigger settings both ways between the network type and the server model. Mode
 * is matched by string value, regions and schedule go through their own converters, and null
 * collections stay null.
 */
package io.swagger.server.network.models.body

import io.swagger.server.model.MotionRegion
import io.swagger.server.model.UserCamerasMotionTriggersParams
import io.swagger.server.network.models.toMotionRegion
import io.swagger.server.network.models.toMotionRegionType
import io.swagger.server.network.models.toScheduleStruct
import io.swagger.server.network.models.toScheduleStructType

fun UserCamerasMotionTriggersParamsType.toUserCamerasMotionTriggersPut(): UserCamerasMotionTriggersParams {
    // generalPresetName is passed by position, so it must remain the constructor's second
    // parameter.
    return UserCamerasMotionTriggersParams(
        mode = UserCamerasMotionTriggersParams.ModeEnum.from(mode?.value),
        generalPresetName,
        regions = regions?.map { it.toMotionRegion()} as ArrayList<MotionRegion>?,
        schedule = schedule?.toScheduleStruct(),
    )
}

/**
 * In the reverse direction, regions come back as a plain List, so no cast is applied.
 */
fun UserCamerasMotionTriggersParams.toUserCamerasMotionTriggersPutType(): UserCamerasMotionTriggersParamsType {
    return UserCamerasMotionTriggersParamsType(
        mode = UserCamerasMotionTriggersParamsType.ModeEnum.from(mode?.value),
        generalPresetName,
        regions = regions?.map { it.toMotionRegionType()},
        schedule = schedule?.toScheduleStructType(),
    )
}
