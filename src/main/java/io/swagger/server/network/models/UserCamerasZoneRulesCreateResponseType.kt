/*
 * Serializable network-layer result of creating a zone rule, holding a status and the created
 * rule.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserCamerasZoneRulesCreateResponseType (
        /* Статус запроса */
        val status: String? = null,
        val zoneRule: ZoneRuleIDType? = null
): Serializable
