package io.swagger.server.network.models

import io.swagger.server.model.UserEstoreCalendarGetResponse

/**
 * {@link UserEstoreCalendarGetResponse} to {@link UserEstoreCalendarGetResponseType} mapping method.
 */
fun UserEstoreCalendarGetResponse.toUserEstoreCalendarGetResponseType() =
    UserEstoreCalendarGetResponseType(
        status = status,
        days = days?.map { it.toUserEstoreCalendarDayStructType() } ?: emptyList()
    )
