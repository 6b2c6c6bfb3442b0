/*
 * Copies status and the four paging numbers unchanged and maps each event in order, so a null
 * events list stays null.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasEstoreEventsGetResponse

fun UserCamerasEstoreEventsGetResponse.toUserCamerasEstoreEventsGetResponseType(): UserCamerasEstoreEventsGetResponseType =
    UserCamerasEstoreEventsGetResponseType(status, page, perPage, totalPages, totalCount, events?.map { it.toEstoreEventType() })
