package io.swagger.dmh.model

import com.google.gson.annotations.SerializedName

/** Response of GET v1/manage/houses. */
data class Houses(
    @SerializedName("houses") val houses: List<House> = listOf(),
    @SerializedName("page") val page: Int? = null,
    @SerializedName("per_page") val perPage: Int? = null,
    @SerializedName("total") val total: Int? = null
)
