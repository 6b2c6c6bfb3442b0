/*
 * Serializable holder for a status, the event sources and the event kinds, where either list may
 * be null.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserCamerasEstoreEventKindsIndexResponseType(
    val status: String?,
    val sources: List<EstoreSourceType>?,
    val kinds: List<EstoreKindType>?
) : Serializable
