package io.swagger.server.network.models

import io.swagger.server.model.UserChecksIndexResponse

/**
 * Copies the status and converts checks with toCheckType only when it is present; otherwise the
 * field stays null.
 */
fun UserChecksIndexResponse.toUserChecksIndexResponseType(): UserChecksIndexResponseType =
    UserChecksIndexResponseType(
        status = this.status,
        checks = this.checks?.toCheckType()
    )
