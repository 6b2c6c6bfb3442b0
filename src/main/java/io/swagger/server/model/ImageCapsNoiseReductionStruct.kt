package io.swagger.server.model

import com.google.gson.annotations.SerializedName

/**
 * 图像降噪相关能力
 *
 * @param modes 支持降噪模式
 */
data class ImageCapsNoiseReductionStruct (
    @SerializedName("modes")
    val modes: List<String>? = null,
    @SerializedName("level")
    val level: ImageCapsRange? = null
)
