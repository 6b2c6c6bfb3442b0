/*
 * Typed accessors over a bundle-backed argument set for the user-management screen, holding a
 * camera-group list and one user under fixed keys; each setter returns this instance so calls
 * chain.
 */
package ru.quadenex.videocomfort.screens.user.manage

import android.os.Bundle
import io.swagger.server.model.UserGroupUser
import io.swagger.server.network.models.CameraGroupType
import ru.quadenex.videocomfort.utility.BaseArguments

class UserManageArgs(bundle: Bundle? = null) : BaseArguments(bundle) {
    private companion object {

        private const val CAMERAS_GROUPS = "cameras_groups"
        private const val USER = "user"
    }

    fun setCamerasGroups(camerasGroups: ArrayList<CameraGroupType>?) =
        apply { putSerializable2(CAMERAS_GROUPS, camerasGroups) }

    /**
     * Needs a non-null list stored first, since the cast targets a non-null type; getUser, by
     * contrast, yields null when no user was set.
     */
    fun getCamerasGroups() = getSerializable(CAMERAS_GROUPS) as ArrayList<CameraGroupType>

    fun setUser(user: UserGroupUser) = apply { putSerializable2(USER, user) }

    fun getUser() = getSerializable(USER) as UserGroupUser?
}
