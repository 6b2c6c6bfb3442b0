/*
 * Holds the nullable UID of a camera returned after attaching.
 */
package io.swagger.server.network.models

data class UserCamerasAttachResponseCameraType(val cameraUid: kotlin.String?
)
