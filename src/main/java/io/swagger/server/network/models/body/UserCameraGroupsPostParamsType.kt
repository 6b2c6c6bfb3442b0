/*
 * Carries the camera group creation fields: a name, member lists and an optional parent id.
 */
package io.swagger.server.network.models.body

data class UserCameraGroupsPostParamsType(
    var name: String? = null,
    var cameras: List<String>? = null,
    var cameraGroups: List<Int>? = null,
    var dvrs: List<Long>? = null,
    var parentId: Int? = null
)
