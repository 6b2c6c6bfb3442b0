/*
 * Serializable group record; a missing ownership flag defaults to false and addresses default to
 * an empty list.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserGroupType(
    val name: String? = null,
    val isOwned: Boolean = false,
    val externalAccountCode: String? = null,
    val addresses: List<String> = emptyList()
) : Serializable
