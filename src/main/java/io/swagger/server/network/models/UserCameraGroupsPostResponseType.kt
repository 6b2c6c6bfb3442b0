/*
 * Serializable post result for camera groups: a status and an optional group, both null by
 * default.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserCameraGroupsPostResponseType(val status: kotlin.String? = null,
                                            val cameraGroup: CameraGroupType? = null
) : Serializable
