/*
 * Converts a model watermark schema into its network type field by field, passing positions and
 * labels through their own converters.
 */
@file:JvmName("WatermarkSchemaTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.WatermarkSchema

fun WatermarkSchema.toWatermarkSchemaType(): WatermarkSchemaType {
    return WatermarkSchemaType(
        fontColor = fontColor,
        fontSize = fontSize,
        cameraNameEnabled = isCameraNameEnabled,
        cameraNamePosition = cameraNamePosition?.toCoordinatesType(),
        timeEnabled = isTimeEnabled,
        timeDayOfWeek = isTimeDayOfWeek,
        timeDateFormat = timeDateFormat,
        timePosition = timePosition?.toCoordinatesType(),
        labels = labels?.map {
            // A null label list becomes an empty list, matching the non-null labels field.
            it.toWatermarkSchemaLabelsType()
        } ?: emptyList()
    )
}
