/*
 * Has the same fields and JSON keys as ZoneRule, plus an integer id under the key id. ZoneRule has
 * no id field, so a rule sent to the server as a ZoneRule carries no id.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZoneRuleID(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("lat")
    var lat: Float? = null,
    @SerializedName("lng")
    var lng: Float? = null,
    @SerializedName("radius")
    var radius: Int? = null,
    @SerializedName("enter")
    var enter: RuleSwitcher? = null,
    @SerializedName("leave")
    var leave: RuleSwitcher? = null
) : Serializable
