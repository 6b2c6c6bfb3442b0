/*
 * Converts a UserSet to a UserSetType, passing id through safe() first.
 */
package io.swagger.dmh.network.models

import io.swagger.dmh.model.UserSet
import io.swagger.dmh.network.safe

fun UserSet.toUserSetType() = UserSetType(description = description, id = id.safe(), name = name)
