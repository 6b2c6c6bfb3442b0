package unnamed

import io.swagger.server.network.models.body.UserCamerasPtzSimplePutParamsType.PtzActionEnum

/**
 * One PTZ command made from a control's input: a simple action, a pan/tilt speed or a focus step.
 */
data class PtzCommand(val ptzAction: PtzActionEnum?, val active: Boolean?, val speed: Int?, val focusValue: Int?)
