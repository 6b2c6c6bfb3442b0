/*
 * Converts a model watermark schema preset into the network type, copying fields across.
 */
@file:JvmName("WatermarkSchemaPresetTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.WatermarkSchemaPreset

fun WatermarkSchemaPreset.toWatermarkSchemaPresetType(): WatermarkSchemaPresetType {
    // A null schema stays null rather than being converted.
    return WatermarkSchemaPresetType(
        name = name,
        title = title,
        watermarkSchema = watermarkSchema?.toWatermarkSchemaType()
    )
}
