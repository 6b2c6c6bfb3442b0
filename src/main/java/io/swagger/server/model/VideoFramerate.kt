/*
 * Two nullable Ints forming a fraction: numerator 30000 over denominator 1001 gives about 29.97;
 * nothing here rejects a zero denominator.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VideoFramerate(
    @SerializedName("numerator")
    var numerator: Int? = null,
    @SerializedName("denominator")
    var denominator: Int? = null
) : Serializable
