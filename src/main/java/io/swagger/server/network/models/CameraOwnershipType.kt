/*
 * Holds a copy of a camera's CameraOwnership settings in val fields; toCameraOwnershipType builds
 * it.
 */
package io.swagger.server.network.models

import io.swagger.server.model.CameraOwnership
import java.io.Serializable

data class CameraOwnershipType(
    val favorite: Boolean? = null,
    val pushEnabled: Boolean? = null,
    val pushSnoozed: Boolean? = null,
    val pushSnoozedTill: Double? = null,
    val pushSnoozedSeconds: Int? = null
) : Serializable

/**
 * The arguments go by position. The first three are all Booleans, so they would compile in any
 * order; keep them in the constructor's order.
 */
fun CameraOwnership.toCameraOwnershipType() =
    CameraOwnershipType(favorite, pushEnabled, pushSnoozed, pushSnoozedTill, pushSnoozedSeconds)
