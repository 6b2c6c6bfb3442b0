/*
 * Carries a status string plus an optional list of watermark schema presets.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class WatermarkSchemaPresetsIndexResponseType(

    val status: String? = null,

    val watermarkSchemaPresets: List<WatermarkSchemaPresetType>? = null
) : Serializable
