/*
 * Copies status and regHash from a UserRegHashGetResponse into a Serializable
 * UserRegHashGetResponseType, and both stay nullable.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserRegHashGetResponse
import java.io.Serializable

data class UserRegHashGetResponseType(
    val status: String? = null,
    val regHash: String? = null
) : Serializable

fun UserRegHashGetResponse.toUserRegHashGetResponseType(): UserRegHashGetResponseType =
    UserRegHashGetResponseType(status, regHash)
