package unnamed

import io.swagger.server.network.models.CameraType

/**
 * The camera to open in the player, the archive position to start from (null: live) and its
 * low-traffic mode.
 */
class CameraData {
    var camera: CameraType? = null
    var startTime: Double? = null
    var lowTrafficMode: CameraType.LowTrafficMode? = null
}
