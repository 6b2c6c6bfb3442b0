/*
 * Serializable pair of a push-to-talk url and uid, both nullable.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserCamerasPushToTalkPostType(
    val url: String? = null,
    val uid: String? = null,
) : Serializable
