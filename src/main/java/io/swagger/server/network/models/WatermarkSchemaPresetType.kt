/*
 * Holds a watermark schema preset's name, title and nested schema, each optional.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class WatermarkSchemaPresetType(

    val name: String? = null,

    val title: String? = null,

    val watermarkSchema: WatermarkSchemaType? = null
) : Serializable
