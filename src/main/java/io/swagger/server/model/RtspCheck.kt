/*
 * Records an id, url, status and comment as simple values, and keeps create_at as a raw string.
 * The result is typed Any, so Gson fills it with generic maps, lists or primitives.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RtspCheck(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("comment")
    var comment: String? = null,
    @SerializedName("result")
    var result: Any? = null,
    @SerializedName("create_at")
    var createAt: String? = null
) : Serializable
