/*
 * Serializable response for a calendar request, holding a status and its days, which default to an
 * empty list.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserEstoreCalendarGetResponseType (
        /* Статус запроса */
        val status: String? = null,
		val days: List<UserEstoreCalendarDayStructType> = emptyList()
): Serializable
