/*
 * Holds one page of estore events decoded by Gson, with paging counts next to the events list; any
 * field missing from the JSON stays null.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class UserCamerasEstoreEventsGetResponse(

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("page")
    val page: Int? = null,

    @SerializedName("per_page")
    val perPage: Int? = null,

    @SerializedName("total_pages")
    val totalPages: Int? = null,

    @SerializedName("total_count")
    val totalCount: Int? = null,

    @SerializedName("events")
    val events: List<EstoreEvent>? = null
)
