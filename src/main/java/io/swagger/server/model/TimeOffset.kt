/*
 * Holds two title strings and an Int offset, all nullable; TimeOffsetIndexResponse carries a list
 * of these under time_offsets.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TimeOffset(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("title_utc")
    var titleUtc: String? = null,
    @SerializedName("offset")
    var offset: Int? = null
) : Serializable
