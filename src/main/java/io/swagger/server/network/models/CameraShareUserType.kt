/*
 * Serializable value holding a shared camera user's email and names, each optional and null by
 * default.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class CameraShareUserType(

    val email: String? = null,

    val firstName: String? = null,

    val lastName: String? = null
) : Serializable
