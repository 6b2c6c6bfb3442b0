package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 
 * @param begin Bookmark begin
 * @param end Bookmark end
 * @param name Bookmark name
 */

data class UserBookmarksUpdateParams (

    /* Bookmark begin */
    @SerializedName("begin") var begin: Double? = null,
    /* Bookmark end */
    @SerializedName("end") var end: Double? = null,
    /* Bookmark name */
    @SerializedName("name") var name: String? = null
) : Serializable
