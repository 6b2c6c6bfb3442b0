/*
 * Turns a zone rule request body into a ZoneRule model by copying each field onto a fresh
 * instance.
 */
@file:JvmName("ZoneRuleTypeKt")

package io.swagger.server.network.models.body

import io.swagger.server.model.ZoneRule
import io.swagger.server.network.models.toRuleSwitcher

fun ZoneRuleType.toZoneRule(): ZoneRule {
    return ZoneRule().also {
        it.name = this.name
        it.lat = this.lat
        it.lng = this.lng
        it.radius = this.radius
        // The safe calls keep absent switchers null.
        it.enter = this.enter?.toRuleSwitcher()
        it.leave = this.leave?.toRuleSwitcher()
    }
}
