/*
 * Serializable virtual camera group holding only a non-null id that defaults to 0.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class CamerasJsonCameraGroupVirtualType (

        val id: Int = 0
): Serializable
