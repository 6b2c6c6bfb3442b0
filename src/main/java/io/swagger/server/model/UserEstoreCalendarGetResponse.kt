/*
 * Returns a status and a list of UserEstoreCalendarDayStruct entries under days; both nullable.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserEstoreCalendarGetResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("days")
    var days: List<UserEstoreCalendarDayStruct>? = null
) : Serializable
