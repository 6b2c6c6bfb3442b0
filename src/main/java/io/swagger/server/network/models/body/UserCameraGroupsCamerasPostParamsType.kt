/*
 * Carries one optional uid; it is a plain class, so equality compares identity.
 */
package io.swagger.server.network.models.body

class UserCameraGroupsCamerasPostParamsType(

    var uid: String? = null
)
