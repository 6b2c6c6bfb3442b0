/*
 * status defaults to "ok" and ptz_positions to an empty list, so a no-argument instance holds
 * those rather than nulls.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCamerasPtzPositionsIndexResponse(
    @SerializedName("status")
    var status: String = "ok",
    @SerializedName("ptz_positions")
    var ptzPositions: List<PtzPosition> = emptyList()
) : Serializable
