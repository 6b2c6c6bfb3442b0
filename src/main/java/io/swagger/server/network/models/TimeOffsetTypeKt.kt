/*
 * Copies a TimeOffset field by field into its serializable type.
 */
package io.swagger.server.network.models

import io.swagger.server.model.TimeOffset
import io.swagger.server.network.SafeUnbox

fun TimeOffset.toTimeOffsetType() = TimeOffsetType(
    title = title,
    titleUtc = titleUtc,
    offset = SafeUnbox.safe(offset)
)
