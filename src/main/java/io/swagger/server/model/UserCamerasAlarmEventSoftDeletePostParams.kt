/*
 * Selects records through two independent nullable lists, String uuids and Long ids; neither list
 * depends on the other.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCamerasAlarmEventSoftDeletePostParams(
    @SerializedName("uuids")
    var uuids: List<String>? = null,
    @SerializedName("ids")
    var ids: List<Long>? = null
) : Serializable
