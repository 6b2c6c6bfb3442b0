package ru.quadenex.videocomfort.domain.interactor.camera

import io.reactivex.n
import io.reactivex.t
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.UserCamerasAttachResponseType

interface CameraInteractor {

    /**
     * Clip counts for the camera with this uid.
     */
    data class RemainingClipsInfo(
        val uid: String,
        val remaining: Int,
        val used: Int,
        val total: Int
    )

    fun getCameras(): n<List<CameraType>>
    fun loadCameras(): t<List<CameraType>>
    /**
     * This is a synchronous lookup that returns null for an unknown uid, unlike the stream-based
     * getCamera.
     */
    fun findCamera(uid: String): CameraType?
    fun getCamera(uid: String): n<CameraType>
    fun fetchCamera(uid: String): n<CameraType>
    fun deleteCamera(uid: String): n<CameraType.KindEnum>
    fun updateCamera(uid: String, deleteEvents: Boolean): n<CameraType>
    fun renameCamera(uid: String, title: String): n<CameraType>
    fun getRemainingClips(): t<List<RemainingClipsInfo>>
    fun attachCameras(
        uid: Int?,
        token: String?,
        urn: String?,
        model: String?
    ): n<UserCamerasAttachResponseType>
    fun hasCameras(): t<Boolean>
    fun evictCamera(uid: String)
}
