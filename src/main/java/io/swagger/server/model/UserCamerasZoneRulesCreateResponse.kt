/*
 * Returns a status and one ZoneRuleID under zone_rule; both stay null when missing.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCamerasZoneRulesCreateResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("zone_rule")
    var zoneRule: ZoneRuleID? = null
) : Serializable
