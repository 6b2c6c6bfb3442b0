/*
 * Serializable holder for a camera's publication status, public token, short link and two nullable
 * flags.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserCamerasPublicationGetResponseType(
    val status: String? = null,
    val publicToken: String? = null,
    val shortLink: String? = null,
    val isPublished: Boolean? = null,
    val publicIndex: Boolean? = null,
) : Serializable
