/*
 * Network-side low-traffic settings, where both fields are optional and default to null.
 */
package io.swagger.server.network.models.body

data class UserCamerasLowTrafficPutParamsType(
    var enabled : Boolean? = null,
    var fpm : Int? = null
)
