/*
 * Carries four Int paging counters, a Camera list and a status typed as the nested StatusEnum
 * instead of a free string; all nullable.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCamerasIndexResponse(
    @SerializedName("status")
    var status: StatusEnum? = null,
    @SerializedName("page")
    var page: Int? = null,
    @SerializedName("per_page")
    var perPage: Int? = null,
    @SerializedName("total_pages")
    var totalPages: Int? = null,
    @SerializedName("total_count")
    var totalCount: Int? = null,
    @SerializedName("cameras")
    var cameras: List<Camera>? = null
) : Serializable {
    /**
     * OK is the only constant, so Gson maps the text ok to OK and any other status text to null;
     * toString returns the wire text.
     */
    enum class StatusEnum(val value: String) {
        @SerializedName("ok") OK("ok");

        override fun toString() = value
    }
}
