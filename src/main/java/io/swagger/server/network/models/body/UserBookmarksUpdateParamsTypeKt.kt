/*
 * Copies each bookmark field unchanged onto a new model object.
 */
@file:JvmName("UserBookmarksUpdateParamsTypeKt")

package io.swagger.server.network.models.body

import io.swagger.server.model.UserBookmarksUpdateParams

fun UserBookmarksUpdateParamsType.toUserBookmarksUpdateParams(): UserBookmarksUpdateParams {
    val obj = UserBookmarksUpdateParams()
    // These are plain assignments, so any null field stays null in the model.
    obj.begin = begin
    obj.end = end
    obj.name = name
    return obj
}
