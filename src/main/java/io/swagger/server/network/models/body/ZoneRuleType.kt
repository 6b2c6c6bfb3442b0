/*
 * Serializable holder for a zone rule's name, coordinates, radius and enter/leave switchers, with
 * every field nullable and defaulting to null.
 */
package io.swagger.server.network.models.body

import io.swagger.server.network.models.RuleSwitcherType
import java.io.Serializable

data class ZoneRuleType(
    var name: String? = null,
    var lat: Float? = null,
    var lng: Float? = null,
    var radius: Int? = null,
    var enter: RuleSwitcherType? = null,
    var leave: RuleSwitcherType? = null
) : Serializable
