/*
 * Builds a UserType from a User, mapping each flat with toFlatType and turning null flats into an
 * empty list.
 */
package io.swagger.dmh.network.models

import io.swagger.dmh.model.User
import io.swagger.dmh.network.safe

fun User.toUserType() = UserType(
    email,
    id.safe(),
    phone,
    flats?.map { it.toFlatType() } ?: listOf()
)
