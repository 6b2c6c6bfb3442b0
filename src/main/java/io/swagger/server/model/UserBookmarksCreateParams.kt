/*
 * Carries a bookmark's begin plus optional end and name for Gson; only begin is non-null.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class UserBookmarksCreateParams (

    @SerializedName("begin")
    val begin: Double,

    @SerializedName("end")
    val end: Double?,

    @SerializedName("name")
    val name: String?
)
