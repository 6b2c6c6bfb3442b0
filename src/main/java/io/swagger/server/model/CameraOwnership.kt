/*
 * Carries a favorite flag, push flags and two snooze values, a Double and an Int. Each is
 * nullable, so a key missing from the JSON stays null rather than false or zero.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CameraOwnership(
    @SerializedName("favorite")
    var favorite: Boolean? = null,
    @SerializedName("push_enabled")
    var pushEnabled: Boolean? = null,
    @SerializedName("push_snoozed")
    var pushSnoozed: Boolean? = null,
    @SerializedName("push_snoozed_till")
    var pushSnoozedTill: Double? = null,
    @SerializedName("push_snoozed_seconds")
    var pushSnoozedSeconds: Int? = null
) : Serializable
