/*
 * Maps a server-model presets index response to its network response type.
 */
@file:JvmName("EncodingSchemaPresetsIndexResponseTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.EncodingSchemaPresetsIndexResponse

/**
 * Each preset maps in order, and an empty list stays empty.
 */
fun EncodingSchemaPresetsIndexResponse.mapTo(): EncodingSchemaPresetsIndexResponseType {
    return EncodingSchemaPresetsIndexResponseType(
        status = status,
        encodingSchemaPresetList = encodingSchemaPresets.map { it.mapTo() }
    )
}
