/*
 * Holds one optional integer offset, which is null when the caller sets none.
 */
package io.swagger.server.network.models

data class UserCamerasEncodingTimeSettingsParamsType(
    val offset: Int? = null
)
