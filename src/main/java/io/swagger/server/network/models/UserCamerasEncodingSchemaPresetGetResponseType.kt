/*
 * Holds a status and optional preset info, and either may be null.
 */
package io.swagger.server.network.models

data class UserCamerasEncodingSchemaPresetGetResponseType(
    val status: String?,
    val presetInfoType: PresetInfoType?
)
