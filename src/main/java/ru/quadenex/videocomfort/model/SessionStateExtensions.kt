package ru.quadenex.videocomfort.model

import io.swagger.server.network.models.CameraType

// The role checks of RolePermissions and the camera lookup of CameraHelper, read off the session.
val SessionState.canDownloadVideos: Boolean get() = RolePermissions.canDownloadVideos(this)
val SessionState.canManageCameras: Boolean get() = RolePermissions.canManageCameras(this)
val SessionState.canManageCameraTariff: Boolean get() = RolePermissions.canManageCameraTariff(this)
val SessionState.canRegisterCameras: Boolean get() = RolePermissions.canRegisterCameras(this)
val SessionState.canManageB2bTenants: Boolean get() = RolePermissions.canManageB2bTenants(this)

fun SessionState.getCamera(uid: String?): CameraType? = CameraHelper.findCameraByUid(this, uid)
