/*
 * Converts a session model: id passes through SafeUnbox.safe to fill the non-null Int field, while
 * status and token are copied directly.
 */
@file:JvmName("ResponseSessionTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.ResponseSession
import io.swagger.server.network.SafeUnbox

fun ResponseSession.toResponseSessionType() = ResponseSessionType(
    status = this.status,
    id = SafeUnbox.safe(this.id),
    token = this.token,
)
