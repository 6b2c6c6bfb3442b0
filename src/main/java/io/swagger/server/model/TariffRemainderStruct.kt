/*
 * Pairs an Int clips_count with a Double bookmark_seconds; either one stays null when its key is
 * absent.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TariffRemainderStruct(
    @SerializedName("clips_count")
    var clipsCount: Int? = null,
    @SerializedName("bookmark_seconds")
    var bookmarkSeconds: Double? = null
) : Serializable
