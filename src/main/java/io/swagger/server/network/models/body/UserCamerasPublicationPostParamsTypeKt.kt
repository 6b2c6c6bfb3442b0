/*
 * Copies both publication flags from the transport body onto a new model params object, field by
 * field.
 */
@file:JvmName("UserCamerasPublicationPostParamsTypeKt")

package io.swagger.server.network.models.body

import io.swagger.server.model.UserCamerasPublicationPostParams

/**
 * Convert the transport type to the param object
 */
fun UserCamerasPublicationPostParamsType.toUserCamerasPublicationPostParams() : UserCamerasPublicationPostParams =
    UserCamerasPublicationPostParams().also { obj ->
        obj.regenerateToken = this.regenerateToken
        // Null flags are copied as null.
        obj.publicIndex = this.publicIndex
    }
