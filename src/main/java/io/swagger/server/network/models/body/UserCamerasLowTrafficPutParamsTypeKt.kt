/*
 * Copies the optional enabled flag and fpm count unchanged into a new server-model low-traffic
 * params object.
 */
package io.swagger.server.network.models.body

import io.swagger.server.model.UserCamerasLowTrafficPutParams

fun UserCamerasLowTrafficPutParamsType.toUserCamerasLowTrafficPutParams() : UserCamerasLowTrafficPutParams {

    val r = UserCamerasLowTrafficPutParams()

    r.enabled = enabled


    r.fpm = fpm

    return r
}
