/*
 * Converts an InlineResponse2001 into InlineResponse2001Type by mapping each of its three lists
 * element by element.
 */
package io.swagger.dmh.network.models

import io.swagger.dmh.model.InlineResponse2001

fun toInlineResponse2001Type(response: InlineResponse2001) : InlineResponse2001Type =
    InlineResponse2001Type(
        userHouses = response.userHouses?.map { it.toHouseType() } ?: listOf(),
        userSubgroups = response.userSubgroups?.map { it.toUserSetType() } ?: listOf(),
        users = response.users?.map { it.toUserType() } ?: listOf(),
    )
