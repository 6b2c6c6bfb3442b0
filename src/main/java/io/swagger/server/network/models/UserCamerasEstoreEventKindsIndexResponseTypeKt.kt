/*
 * Copies status and converts each source and each kind element in order, so a null list stays null
 * rather than becoming empty.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasEstoreEventKindsIndexResponse

fun UserCamerasEstoreEventKindsIndexResponse.toUserCamerasEstoreEventKindsIndexResponseType(): UserCamerasEstoreEventKindsIndexResponseType =
    UserCamerasEstoreEventKindsIndexResponseType(status, sources?.map { it.toEstoreSourceType() }, kinds?.map { it.toEstoreKindType() })
