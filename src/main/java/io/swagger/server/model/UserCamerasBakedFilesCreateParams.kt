/*
 * Holds a since/till pair as Doubles, a digest flag with a Double digest_ratio, and an events_only
 * flag; all nullable, and the class enforces no relation such as since before till.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCamerasBakedFilesCreateParams(
    @SerializedName("since")
    var since: Double? = null,
    @SerializedName("till")
    var till: Double? = null,
    @SerializedName("digest")
    var digest: Boolean? = null,
    @SerializedName("digest_ratio")
    var digestRatio: Double? = null,
    @SerializedName("events_only")
    var eventsOnly: Boolean? = null
) : Serializable
