package io.swagger.server.model

import com.google.gson.annotations.SerializedName

/**
 * 图像遮蔽能力
 *
 * @param numOfRegions 支持的遮蔽区域数量  0: 表示不支持      >0: 表示支持的区域个数
 */
data class ImageCapsPrivacyMaskStruct (
    @SerializedName("num_of_regions")
    val numOfRegions: Int? = null
)
