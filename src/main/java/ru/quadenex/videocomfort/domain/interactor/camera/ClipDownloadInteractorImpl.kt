/*
 * Implements clip downloads on CameraApi3, plus AuthStore for camera lookup. downloadFile and
 * downloadRange both go through createClipRequest, which asks the repository for a clip between
 * two timestamps in seconds. downloadRange first converts its millisecond range and passes a fixed
 * ratio. buildDownloadInfo uses the repository token string as a template. It fills in the
 * camera's CDN token, the file names and the baker URL, and returns null on any missing input or
 * thrown exception.
 */
package ru.quadenex.videocomfort.domain.interactor.camera

import io.reactivex.Completable
import io.reactivex.Single
import io.swagger.server.network.models.BakedFileType
import java.text.MessageFormat
import javax.inject.Inject
import ru.quadenex.videocomfort.BuildConfig
import ru.quadenex.videocomfort.screens.video.TimeRange
import ru.quadenex.videocomfort.utility.TimeUtils
import unnamed.AuthStore
import unnamed.CameraApi3

class ClipDownloadInteractorImpl @Inject constructor(
    private val camerasRepository: CameraApi3,
    private val cameraRepository: AuthStore,
) : ClipDownloadInteractor {

    override fun isAvailable(): Boolean = camerasRepository.isLoggedIn()

    override fun getBakedFiles(): Single<List<BakedFileType>> =
        camerasRepository.getBakedFilesIndex().map { it.bakedFiles }

    override fun downloadFile(cameraUid: String, bakedFile: BakedFileType): Completable =
        createClipRequest(cameraUid, bakedFile.since, bakedFile.till, bakedFile.digest, bakedFile.digestRatio)

    override fun downloadRange(cameraUid: String, range: TimeRange, digest: Boolean): Completable =
        createClipRequest(cameraUid, TimeUtils.millisToSeconds(range.since), TimeUtils.millisToSeconds(range.till), digest, 0.0167)

    override fun deleteClip(clipId: Int): Completable = camerasRepository.deleteById(clipId).ignoreElement()

    private fun createClipRequest(
        cameraUid: String,
        since: Double,
        till: Double,
        digest: Boolean,
        digestRatio: Double?
    ): Completable =
        camerasRepository.updateLocation(cameraUid, since, till, digest, if (digest) digestRatio else null)
            .ignoreElement()

    fun getToken(): String? = camerasRepository.getToken()

    override fun buildDownloadInfo(bakedFile: BakedFileType): ClipDownloadInteractor.BakeDownloadInfo? {
        // Each early return yields null: no token, no camera uid on the file, a camera not found,
        // or a camera without a baker URL.
        val auth = getToken() ?: return null
        val cameraUid = bakedFile.cameraUid ?: return null

        val camera = cameraRepository.findCamera(cameraUid) ?: return null

        if (camera.dataCenter?.baker == null)
            return null

        try {
            // Non-release builds reach the baker over plain HTTP
            val url = when (BuildConfig.BUILD_TYPE) {
                "release" -> camera.dataCenter?.baker
                else -> camera.dataCenter?.baker?.replace("https", "http")
            }

            // Named placeholders become indexed ones before formatting. For example, a template
            // "{url}/{filename}" turns into "{3}/{2}" and then into the baker URL, a slash and the
            // file name. A malformed pattern throws and ends in the catch below.
            val uri = MessageFormat.format(
                auth.replace("{cdn_token}", "{0}")
                    .replace("{download_filename}", "{1}")
                    .replace("{filename}", "{2}")
                    .replace("{url}", "{3}"),
                camera.cdnToken,
                bakedFile.downloadFilename,
                bakedFile.filename,
                url
            )

            // A downloadFilename of "clip1" gives "clip1.mp4"; a null name gives "null.mp4".
            val title = "${bakedFile.downloadFilename}.mp4"
            // This yields "utoken=" followed by the camera's utoken, or null when the camera has
            // none.
            val token = camera.utoken?.let { "utoken=%s".format(it) }

            return ClipDownloadInteractor.BakeDownloadInfo(uri, title, token)
        } catch (e: Exception) {
            // Any failure while building the URI is printed to stderr, and the caller gets null
            // rather than an exception.
            e.printStackTrace()
            return null
        }
    }

    companion object {
    }
}
