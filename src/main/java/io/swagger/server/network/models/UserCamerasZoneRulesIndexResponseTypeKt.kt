package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasZoneRulesIndexResponse

/**
 * Converts each zone rule with toZoneRuleIDType, keeping their order; a null source list becomes
 * an empty list, so callers never see null here.
 */
fun UserCamerasZoneRulesIndexResponse.toUserCamerasZoneRulesIndexResponseType(): UserCamerasZoneRulesIndexResponseType =
    UserCamerasZoneRulesIndexResponseType(
        status = this.status,
        zoneRules = this.zoneRules?.map { it.toZoneRuleIDType() } ?: emptyList()
    )
