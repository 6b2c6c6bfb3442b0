/*
 * Serializable data class carrying a zone rule's name, coordinates, radius, enter and leave
 * switchers, and id.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class ZoneRuleIDType(
        var name: String? = null,
        var lat: Float? = null,
        var lng: Float? = null,
        var radius: Int? = null,
        var enter: RuleSwitcherType? = null,
        var leave: RuleSwitcherType? = null,
        var id: Int? = null
) : Serializable
