/*
 * Serializable request holding an optional stream number and an optional encoding schema update.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class PutUserCamerasEncodingSchemaRequestType(
    val stream: Int? = null,
    val encodingSchema: EncodingSchemaUpdateParamsType? = null
) : Serializable
