/*
 * Copies a network-layer line-crossing trigger body field by field into a new server model,
 * converting the nested coordinates and schedule through their own mappers.
 */
package io.swagger.server.network.models.body

import io.swagger.server.model.UserCamerasLineCrossingTriggersPut
import io.swagger.server.network.models.toCoordinates
import io.swagger.server.network.models.toScheduleStruct

fun UserCamerasLineCrossingTriggersPutType.toUserCamerasLineCrossingTriggersPut() : UserCamerasLineCrossingTriggersPut {

    val r = UserCamerasLineCrossingTriggersPut()

    // Enums pass between the two types only as their value strings.
    r.mode = UserCamerasLineCrossingTriggersPut.ModeEnum.fromValue(mode?.value)
    r.direction = UserCamerasLineCrossingTriggersPut.DirectionEnum.fromValue(direction?.value)


    r.lineBegin = lineBegin?.toCoordinates()
    r.lineEnd = lineEnd?.toCoordinates()

    r.presetName = presetName

    r.schedule = schedule?.toScheduleStruct()

    return r
}
