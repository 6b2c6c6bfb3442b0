/*
 * Wraps a status string and the time_offsets list of TimeOffset entries; a missing list stays null
 * rather than empty.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TimeOffsetIndexResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("time_offsets")
    var timeOffsets: List<TimeOffset>? = null
) : Serializable
