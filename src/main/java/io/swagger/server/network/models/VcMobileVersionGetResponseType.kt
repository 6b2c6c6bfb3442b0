/*
 * Copies each field of a VcMobileVersionGetResponse unchanged into a Serializable data class.
 */
package io.swagger.server.network.models

import io.swagger.server.model.VcMobileVersionGetResponse
import java.io.Serializable

/**
 * No defaults here, so every field must be passed, null included.
 */
data class VcMobileVersionGetResponseType (
    val status: String?,
    val minimalVersion: String?,
    val latestVersion: String?,
    val deadline: String?
) : Serializable

fun VcMobileVersionGetResponse.toVcMobileVersionGetResponseType() =
        VcMobileVersionGetResponseType(
                status,
                minimalVersion,
                latestVersion,
                deadline
        )
