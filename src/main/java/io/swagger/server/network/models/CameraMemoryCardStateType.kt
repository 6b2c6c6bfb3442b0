package io.swagger.server.network.models

import io.swagger.server.model.CameraMemoryCardState
import java.io.Serializable

/**
 * Memory card state of a camera; the websocket handler updates it in place.
 */
data class CameraMemoryCardStateType(
    var state: CameraMemoryCardState.StateEnum? = null,
    var capacity: Long? = null,
    var junk: Long? = null,
    var used: Long? = null,
    var updatedAt: String? = null
) : Serializable

fun CameraMemoryCardState.toCameraMemoryCardStateType() =
    CameraMemoryCardStateType(state, capacity, junk, used, updatedAt)
