package io.swagger.server.model

import com.google.gson.annotations.SerializedName

/**
 * 
 * @param cameraUid Camera UID
 */

data class UserCamerasAttachResponseCamera (

    /* Camera UID */
    @SerializedName("uid") val cameraUid: String?
)
