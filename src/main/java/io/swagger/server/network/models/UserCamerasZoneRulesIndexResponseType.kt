/*
 * Serializable network-layer list of zone rules with a request status; the list defaults to empty.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserCamerasZoneRulesIndexResponseType (
        /* Статус запроса */
        val status: String? = null,
        val zoneRules: kotlin.collections.List<ZoneRuleIDType> = emptyList(),
): Serializable
