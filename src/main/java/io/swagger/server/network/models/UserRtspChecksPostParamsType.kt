/*
 * Converts the single url field both ways between UserRtspChecksPostParamsType and
 * UserRtspChecksPostParams, and the two mapTo overloads differ only by receiver.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserRtspChecksPostParams

data class UserRtspChecksPostParamsType(
    val url: String?
)

fun UserRtspChecksPostParamsType.mapTo(): UserRtspChecksPostParams =
    UserRtspChecksPostParams(url)

fun UserRtspChecksPostParams.mapTo(): UserRtspChecksPostParamsType =
    UserRtspChecksPostParamsType(url)
