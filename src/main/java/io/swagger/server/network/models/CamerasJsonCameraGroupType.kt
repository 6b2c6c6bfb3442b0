/*
 * Serializable camera group whose id is fixed and whose name can be reassigned.
 */
package io.swagger.server.network.models

import io.swagger.server.model.CamerasJsonCameraGroup
import java.io.Serializable

data class CamerasJsonCameraGroupType (

        val id: Int? = null,

        var name: String? = null

): Serializable

/**
 * Passes the model's id and name, in that order, into the constructor.
 */
fun CamerasJsonCameraGroup.toCamerasJsonCameraGroupType(): CamerasJsonCameraGroupType {
    return CamerasJsonCameraGroupType(id, name)
}
