/*
 * Converts a TimeOffsetIndexResponse by mapping each offset through toTimeOffsetType; a null
 * offset list stays null.
 */
package io.swagger.server.network.models

import io.swagger.server.model.TimeOffsetIndexResponse

fun TimeOffsetIndexResponse.toTimeOffsetIndexResponseType() = TimeOffsetIndexResponseType(
    status = status,
    timeOffsets = timeOffsets?.map { it.toTimeOffsetType() }
)
