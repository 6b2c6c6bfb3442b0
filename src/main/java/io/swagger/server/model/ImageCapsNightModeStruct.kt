package io.swagger.server.model

import com.google.gson.annotations.SerializedName

/**
 * 图像夜视相关能力
 *
 * @param modes 支持夜视模式
 */
data class ImageCapsNightModeStruct (
    @SerializedName("modes")
    val modes: List<String>? = null,
    @SerializedName("sensitivity")
    val sensitivity: ImageCapsRange? = null
)
