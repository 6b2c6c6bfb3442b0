/*
 * Pairs a nullable enabled flag with an Int fpm; the class sets no range for fpm.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCamerasLowTrafficPutParams(
    @SerializedName("enabled")
    var enabled: Boolean? = null,
    @SerializedName("fpm")
    var fpm: Int? = null
) : Serializable
