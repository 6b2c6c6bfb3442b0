/*
 * Carries the preset name to update, which is null when the caller leaves it unset.
 */
package io.swagger.server.network.models

data class UserCamerasEncodingSchemaPresetUpdateParamsType(
    val encodingSchemaPreset: String? = null
)
