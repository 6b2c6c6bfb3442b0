package io.swagger.server.model

import com.google.gson.annotations.SerializedName

/**
 * Camera attach parameters
 * @param serialNumber Camera Serial Number
 * @param macAddress Camera Mac Address
 * @param regHash Registration Hash
 * @param cameraGroupId Camera Group ID
 */
data class UserCamerasAttachParams(
    /* Camera Serial Number */
    @SerializedName("sn") val serialNumber: String?,
    /* Camera Mac Address */
    @SerializedName("mac") val macAddress: String?,

    @SerializedName("reg_hash")
    val regHash: String?,

    @SerializedName("offset")
    val offset: Int?,

    /* Camera Group ID */
    @SerializedName("camera_group_id") val cameraGroupId: Int?
)
