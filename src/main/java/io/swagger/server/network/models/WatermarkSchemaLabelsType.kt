/*
 * Copies a WatermarkSchemaLabels into a Serializable data class, converting its nested position
 * through toCoordinatesType.
 */
package io.swagger.server.network.models

import io.swagger.server.model.WatermarkSchemaLabels
import java.io.Serializable

data class WatermarkSchemaLabelsType (
    val text: String? = null,
    val position: CoordinatesType? = null
) : Serializable

/**
 * A null position stays null instead of being converted.
 */
fun WatermarkSchemaLabels.toWatermarkSchemaLabelsType() =
        WatermarkSchemaLabelsType(
                text,
                position?.toCoordinatesType()
        )
