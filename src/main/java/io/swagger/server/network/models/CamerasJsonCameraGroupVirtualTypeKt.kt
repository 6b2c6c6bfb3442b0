/*
 * Maps a CamerasJsonCameraGroupVirtual model to CamerasJsonCameraGroupVirtualType, keeping only
 * its id, passed through safe().
 */
package io.swagger.server.network.models

import io.swagger.server.model.CamerasJsonCameraGroupVirtual
import io.swagger.server.network.safe

fun CamerasJsonCameraGroupVirtual.toCamerasJsonCameraGroupVirtualType(): CamerasJsonCameraGroupVirtualType {
    return CamerasJsonCameraGroupVirtualType(id = id.safe())
}
