/*
 * Carries one optional email, null by default.
 */
package io.swagger.server.network.models.body

data class UserCamerasInvitesCreateParamsType(
    var email: kotlin.String? = null
)
