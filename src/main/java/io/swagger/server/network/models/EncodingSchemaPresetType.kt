package io.swagger.server.network.models

/**
 * Encoding schema preset
 */
data class EncodingSchemaPresetType(
    val name: String?,
    val title: String?,
    val encodingSchema: EncodingSchemaType?
)
