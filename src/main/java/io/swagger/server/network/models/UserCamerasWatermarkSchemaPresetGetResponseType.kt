/*
 * Wraps a nullable PresetInfoType; unlike the neighbouring types it is not Serializable.
 */
package io.swagger.server.network.models

data class UserCamerasWatermarkSchemaPresetGetResponseType(
    val watermarkSchemaPreset: PresetInfoType?,
)
