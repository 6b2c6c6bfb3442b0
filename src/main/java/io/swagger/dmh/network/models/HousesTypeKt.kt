/*
 * Converts a Houses model into a HousesType, passing page, perPage and total through SafeUnbox and
 * mapping every house with toHouseType.
 */
package io.swagger.dmh.network.models

import io.swagger.dmh.model.Houses
import io.swagger.dmh.network.SafeUnbox

fun toHousesType(houses: Houses) : HousesType =
    HousesType(
        page = SafeUnbox.unbox(houses.page),
        perPage = SafeUnbox.unbox(houses.perPage),
        total = SafeUnbox.unbox(houses.total),
        houses = houses.houses.map { it.toHouseType() },
    )
