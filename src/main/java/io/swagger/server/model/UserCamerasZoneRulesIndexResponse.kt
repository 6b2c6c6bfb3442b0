/*
 * Returns a status and a ZoneRuleID list under zone_rules, the same element type the create
 * response holds singly.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCamerasZoneRulesIndexResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("zone_rules")
    var zoneRules: List<ZoneRuleID>? = null
) : Serializable
