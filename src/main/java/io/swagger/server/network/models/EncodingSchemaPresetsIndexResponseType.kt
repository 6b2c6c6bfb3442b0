package io.swagger.server.network.models

/**
 * Encoding schema presets index response
 */
data class EncodingSchemaPresetsIndexResponseType(
    val status: String?,
    val encodingSchemaPresetList: List<EncodingSchemaPresetType>?
)
