/*
 * Declares the camera operations: listing, loading, lookup, single fetch, delete, update, rename,
 * attach, clip quotas, an emptiness check and eviction. Observable results may emit more than
 * once, Single ones once. findCamera and evictCamera are synchronous, and findCamera's result is
 * nullable.
 */
package ru.quadenex.videocomfort.domain.interactor.camera

import io.reactivex.Observable
import io.reactivex.Single
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.UserCamerasAttachResponseType

interface CameraInteractor {

    /**
     * Clip counts for one camera uid, as returned by getRemainingClips; this class enforces no
     * relation between the numbers.
     */
    data class RemainingClipsInfo(
        val uid: String,
        val remaining: Int,
        val used: Int,
        val total: Int
    )

    fun getCameras(): Observable<List<CameraType>>
    fun loadCameras(): Single<List<CameraType>>
    fun findCamera(uid: String): CameraType?
    fun getCamera(uid: String): Observable<CameraType>
    fun fetchCamera(uid: String): Observable<CameraType?>
    fun deleteCamera(uid: String): Observable<CameraType.KindEnum>
    fun updateCamera(uid: String, deleteEvents: Boolean): Observable<CameraType>
    fun renameCamera(uid: String, title: String): Observable<CameraType>
    fun getRemainingClips(): Single<List<RemainingClipsInfo>>
    fun attachCameras(
        uid: Int?,
        token: String?,
        urn: String?,
        model: String?
    ): Observable<UserCamerasAttachResponseType>
    fun hasCameras(): Single<Boolean>
    fun evictCamera(uid: String)
}
