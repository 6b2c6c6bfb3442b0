/*
 * Maps the model encoding-schema response to its network form; status is copied unchanged, a
 * present schema goes through toEncodingSchemaType, and null stays null.
 */
@file:JvmName("GetUserCamerasEncodingSchemaResponseTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.GetUserCamerasEncodingSchemaResponse

fun GetUserCamerasEncodingSchemaResponse.toGetUserCamerasEncodingSchemaResponseType(): GetUserCamerasEncodingSchemaResponseType {
    return GetUserCamerasEncodingSchemaResponseType(
        status = this.status,
        encodingSchema = this.encodingSchema?.toEncodingSchemaType(),
    )
}
