/*
 * Contract for listing baked clips, requesting new ones for a baked file or a time range, deleting
 * clips and building download details.
 */
package ru.quadenex.videocomfort.domain.interactor.camera

import io.reactivex.Completable
import io.reactivex.Single
import io.swagger.server.network.models.BakedFileType
import ru.quadenex.videocomfort.screens.video.TimeRange

interface ClipDownloadInteractor {
    /**
     * Holds the URI to fetch, a file title and an optional extra token; buildDownloadInfo returns
     * null instead when these cannot be built.
     */
    data class BakeDownloadInfo(
        val uri: String,
        val title: String,
        val token: String?
    )

    fun isAvailable(): Boolean
    fun getBakedFiles(): Single<List<BakedFileType>>
    fun downloadFile(
        cameraUid: String,
        bakedFile: BakedFileType
    ): Completable
    fun downloadRange(cameraUid: String, range: TimeRange, digest: Boolean): Completable
    fun deleteClip(clipId: Int): Completable
    fun buildDownloadInfo(bakedFile: BakedFileType): BakeDownloadInfo?
}
