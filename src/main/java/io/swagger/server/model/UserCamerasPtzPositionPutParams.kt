/*
 * Request body holding one nullable Int under position_id.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCamerasPtzPositionPutParams(
    @SerializedName("position_id")
    var positionId: Int? = null
) : Serializable
