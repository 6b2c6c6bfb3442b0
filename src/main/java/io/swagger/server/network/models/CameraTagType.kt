/*
 * Serializable tag value with an id defaulting to zero and an optional name.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class CameraTagType(

    val id: Int = 0,

    val name: String? = null

) : Serializable
