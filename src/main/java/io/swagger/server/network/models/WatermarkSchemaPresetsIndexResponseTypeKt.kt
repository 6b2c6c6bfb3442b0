/*
 * Converts a model presets index response into its network type, copying status and converting
 * each preset in order.
 */
@file:JvmName("WatermarkSchemaPresetsIndexResponseTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.WatermarkSchemaPresetsIndexResponse

fun WatermarkSchemaPresetsIndexResponse.toWatermarkSchemaPresetsIndexResponseType(): WatermarkSchemaPresetsIndexResponseType {
    // A null preset list yields null, not an empty list.
    return WatermarkSchemaPresetsIndexResponseType(
        status = status,
        watermarkSchemaPresets = watermarkSchemaPresets?.map {
            it.toWatermarkSchemaPresetType()
        }
    )
}
