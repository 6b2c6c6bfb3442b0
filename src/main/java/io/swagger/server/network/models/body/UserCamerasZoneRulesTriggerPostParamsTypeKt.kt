@file:JvmName("UserCamerasZoneRulesTriggerPostParamsTypeKt")

package io.swagger.server.network.models.body

import io.swagger.server.model.UserCamerasZoneRulesTriggerPostParams

/**
 * Convert the transport type to the param object
 */
fun UserCamerasZoneRulesTriggerPostParamsType.toUserCamerasZoneRulesTriggerPostParams() : UserCamerasZoneRulesTriggerPostParams =
    UserCamerasZoneRulesTriggerPostParams().also { obj ->
        obj.event = UserCamerasZoneRulesTriggerPostParams.EventEnum.fromValue(this.event?.value)
    }
