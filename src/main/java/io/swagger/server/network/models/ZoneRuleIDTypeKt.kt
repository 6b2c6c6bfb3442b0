/*
 * Converts model zone rules into network types, one at a time or a whole list in its order.
 */
package io.swagger.server.network.models

import io.swagger.server.model.ZoneRuleID

fun List<ZoneRuleID>.toListZoneRuleIDType() = map { it.toZoneRuleIDType() }

/**
 * A null enter or leave stays null, and other fields are copied as they are.
 */
fun ZoneRuleID.toZoneRuleIDType() =
		ZoneRuleIDType(
				name = name,
				lat = lat,
				lng = lng,
				radius = radius,
				enter = enter?.toRuleSwitcherType(),
				leave = leave?.toRuleSwitcherType(),
				id = id
		)
