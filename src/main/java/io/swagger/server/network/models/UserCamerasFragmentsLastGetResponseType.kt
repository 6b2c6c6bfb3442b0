/*
 * Sets status to "ok" and lastFragment to null when the caller supplies neither.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserCamerasFragmentsLastGetResponseType(
    val status: String = "ok",
    val lastFragment: CameraFragmentType? = null
) : Serializable
