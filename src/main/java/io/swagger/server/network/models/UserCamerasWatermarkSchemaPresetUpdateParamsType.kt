package io.swagger.server.network.models

/**
 * A request may leave the preset null; mappers pass null through.
 */
data class UserCamerasWatermarkSchemaPresetUpdateParamsType(
        /* The watermarkSchemaPreset for the Camera. */
        val watermarkSchemaPreset: String?
)
