/*
 * Describes a watermark's font, camera-name and time display settings with their positions, plus a
 * list of labels.
 */
package io.swagger.server.network.models

import java.io.Serializable

/**
 * Every field is nullable except labels, which defaults to an empty list.
 */
data class WatermarkSchemaType(

    val fontColor: String? = null,

    val fontSize: String? = null,

    val cameraNameEnabled: Boolean? = null,

    val cameraNamePosition: CoordinatesType? = null,

    val timeEnabled: Boolean? = null,

    val timeDayOfWeek: Boolean? = null,

    val timeDateFormat: String? = null,

    val timePosition: CoordinatesType? = null,

    val labels: List<WatermarkSchemaLabelsType> = emptyList()
) : Serializable
