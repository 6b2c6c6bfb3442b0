/*
 * Serializable response pairing a status string with an optional encoding schema.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class GetUserCamerasEncodingSchemaResponseType (

    val status: String? = null,

    val encodingSchema: EncodingSchemaType? = null

) : Serializable
