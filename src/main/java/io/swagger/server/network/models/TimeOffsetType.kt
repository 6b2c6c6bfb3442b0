/*
 * Serializable time offset with two optional titles and an offset that defaults to zero.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class TimeOffsetType(
    val title: String? = null,
    val titleUtc: String? = null,
    val offset: Int = 0
): Serializable
