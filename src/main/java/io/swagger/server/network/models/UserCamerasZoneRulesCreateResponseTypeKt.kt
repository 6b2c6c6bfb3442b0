package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasZoneRulesCreateResponse

/**
 * Copies the status directly and converts zoneRule with toZoneRuleIDType only when it is present;
 * a null rule stays null.
 */
fun UserCamerasZoneRulesCreateResponse.toUserCamerasZoneRulesCreateResponseType(): UserCamerasZoneRulesCreateResponseType =
    UserCamerasZoneRulesCreateResponseType(
        status = this.status,
        zoneRule = this.zoneRule?.toZoneRuleIDType()
    )
