/*
 * Serializable holder for a status and an optional list of time offsets.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class TimeOffsetIndexResponseType(
    val status: String? = null,
    val timeOffsets: List<TimeOffsetType>? = null
): Serializable
