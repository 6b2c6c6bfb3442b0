/*
 * Converts a server-model encoding schema preset into the network preset type, converting its
 * nested encoding schema too.
 */
@file:JvmName("EncodingSchemaPresetTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.EncodingSchemaPreset

fun EncodingSchemaPreset.mapTo(): EncodingSchemaPresetType {
    return EncodingSchemaPresetType(
        name = name,
        title = title,
        encodingSchema = encodingSchema.toEncodingSchemaType()
    )
}
