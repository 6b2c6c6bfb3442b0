/*
 * Serializable fragments response whose status defaults to "ok" and whose fragments default to an
 * empty list.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class ResponseCamerasFragmentsGetType(
    val status: String = "ok",
    val fragments: List<CameraFragmentType> = listOf()
) : Serializable
