package io.swagger.server.network.models.body

import java.io.Serializable

/**
 * The user's own settings for a camera: favourite, pushes on, pushes snoozed and for how long.
 */
data class CameraOwnershipParams(
    val favorite: Boolean? = null,
    val pushEnabled: Boolean? = null,
    val pushSnoozed: Boolean? = null,
    val pushSnoozedTill: Double? = null,
    val pushSnoozedSeconds: Int? = null,
    val stream: Int? = null
) : Serializable
