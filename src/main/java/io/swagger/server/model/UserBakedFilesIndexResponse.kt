/*
 * Carries a status string, three Int paging fields (offset, limit, total) and a BakedFile list,
 * each nullable; the class does not tie the list size to limit or total.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserBakedFilesIndexResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("offset")
    var offset: Int? = null,
    @SerializedName("limit")
    var limit: Int? = null,
    @SerializedName("total")
    var total: Int? = null,
    @SerializedName("baked_files")
    var bakedFiles: List<BakedFile>? = null
) : Serializable
