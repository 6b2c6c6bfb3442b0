/*
 * Kotlin extension shortcuts that let a list of camera groups be searched by group id directly,
 * through CameraGroupUtils.
 */
package unnamed

import io.swagger.server.network.models.CameraGroupType

/** Id of the "no group" entry (CameraGroupUtils.noGroupId). */
val NO_GROUP_ID: Int = CameraGroupUtils.noGroupId

fun List<CameraGroupType>.findGroup(groupId: Int): CameraGroupType? = CameraGroupUtils.findGroupById(this, groupId)

fun List<CameraGroupType>.findParentGroup(groupId: Int): CameraGroupType? = CameraGroupUtils.findParentGroupById(this, groupId)
