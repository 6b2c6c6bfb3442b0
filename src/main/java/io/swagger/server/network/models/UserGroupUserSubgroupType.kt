/*
 * Serializable subgroup record; id defaults to 0 and both camera lists default to empty rather
 * than null.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserGroupUserSubgroupType(
    val id: Int = 0,
    val name: String? = null,
    val description: String? = null,
    val cameras: List<MiniCameraType> = emptyList(),
    val cameraGroups: List<MiniCameraGroupType> = emptyList()
) : Serializable
