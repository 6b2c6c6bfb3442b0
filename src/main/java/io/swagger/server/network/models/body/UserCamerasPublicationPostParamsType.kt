package io.swagger.server.network.models.body

import java.io.Serializable

/**
 * Params using for publication of camera
 */
data class UserCamerasPublicationPostParamsType (
    /* Regenerate URL token. */
    var regenerateToken: Boolean? = null,
    /* Disable public index */
    var publicIndex: Boolean? = null
): Serializable
