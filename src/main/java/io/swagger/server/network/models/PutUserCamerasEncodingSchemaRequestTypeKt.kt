/*
 * Converts the model request: stream is copied as is, and encodingSchema is converted only when
 * present, otherwise staying null.
 */
@file:JvmName("PutUserCamerasEncodingSchemaRequestTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.PutUserCamerasEncodingSchemaRequest

fun PutUserCamerasEncodingSchemaRequest.toPutUserCamerasEncodingSchemaRequestType() = PutUserCamerasEncodingSchemaRequestType(
    stream = this.stream,
    encodingSchema = this.encodingSchema?.toEncodingSchemaUpdateParamsType(),
)
