package io.swagger.server.model

import com.google.gson.annotations.SerializedName

/**
 * 
 * @param offset Time offset.
 */

data class UserCamerasEncodingTimeSettingsParams (

    /* Time offset. */
    @SerializedName("offset") val offset: Int?
)
