/*
 * Network-side PTZ focus command with direction, duration and step, each optional and null by
 * default.
 */
package io.swagger.server.network.models.body

data class UserCamerasPtzFocusPutParamsType(
    var direction : Int? = null,
    var duration : Int? = null,
    var step : Int? = null

)
