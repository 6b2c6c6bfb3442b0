package io.swagger.server.network.models.body

import io.swagger.server.model.UserUserGroupUserGroupIpsPutParams
import java.io.Serializable

/**
 * The whole list of IP addresses the user group may sign in from.
 */
data class UserUserGroupUserGroupIpsPutParamsType(
    var addresses: List<String>? = null
) : Serializable

fun UserUserGroupUserGroupIpsPutParamsType.toUserUserGroupUserGroupIpsPutParams() =
    UserUserGroupUserGroupIpsPutParams(addresses)
