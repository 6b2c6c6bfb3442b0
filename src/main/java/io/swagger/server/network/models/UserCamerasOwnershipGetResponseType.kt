/*
 * Network response for camera ownership. Status defaults to "ok" and ownership may be absent.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserCamerasOwnershipGetResponseType(
    val status: String = "ok",
    val cameraOwnership: CameraOwnershipType? = null
) : Serializable
