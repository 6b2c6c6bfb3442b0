/*
 * Copies the five fields of the body type into a new server model and returns it.
 */
@file:JvmName("UserCamerasBakedFilesCreateParamsTypeKt")

package io.swagger.server.network.models.body

import io.swagger.server.model.UserCamerasBakedFilesCreateParams

fun UserCamerasBakedFilesCreateParamsType.toUserCamerasBakedFilesCreateParams(): UserCamerasBakedFilesCreateParams {
    // The model starts empty and is then filled; nulls pass through, and since, till and
    // digestRatio get no range check.
    val model = UserCamerasBakedFilesCreateParams()
    model.since = since
    model.till = till
    model.digest = digest
    model.digestRatio = digestRatio
    model.eventsOnly = eventsOnly
    return model
}
