/*
 * Extension functions that copy the single watermarkSchemaPreset value between the network-layer
 * type and the server model in both directions.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasWatermarkSchemaPresetUpdateParams

/**
 * Builds the server model from the network type, passing the value through unchanged, nulls
 * included.
 */
fun UserCamerasWatermarkSchemaPresetUpdateParamsType.mapTo():UserCamerasWatermarkSchemaPresetUpdateParams =
    UserCamerasWatermarkSchemaPresetUpdateParams(
        watermarkSchemaPreset = this.watermarkSchemaPreset
    )
/**
 * Does the reverse copy, so the two mappers round-trip a value unchanged.
 */
fun UserCamerasWatermarkSchemaPresetUpdateParams.mapTo():UserCamerasWatermarkSchemaPresetUpdateParamsType =
    UserCamerasWatermarkSchemaPresetUpdateParamsType(
        watermarkSchemaPreset = this.watermarkSchemaPreset
    )
