/*
 * Builds a Glide request for a camera screenshot. The camera's uid and tokens, the size, the
 * timestamp and the URL template picked for the kind are first packed as query parameters into an
 * HttpUrl, then read back into ScreenShotParams. The template's {size}, {timestamp} and
 * {cdn_token} placeholders are filled from those values, and the utoken travels in a Cookie
 * header.
 */
package ru.quadenex.videocomfort.image

import io.swagger.server.network.models.CameraType
import java.math.BigDecimal
import javax.inject.Inject
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import okhttp3.HttpUrl
import okhttp3.Request
import org.joda.time.DateTime

class ImageRequestFactory @Inject constructor() {

    fun createRequest(camera: CameraType, timePoint: DateTime?, size: Size, kind: Kind): GlideUrl {
        // Converting this URL to a string and parsing it through Request gives the query values
        // back decoded, ready for parseParams.
        val templateUrl = buildTemplateUrl(camera, size, timePoint, kind).toString()
        val templateRequest = Request.Builder().apply { url(templateUrl) }.build()
        val params = parseParams(templateRequest.url())

        // Placeholders are filled by plain text replacement; a missing value becomes an empty
        // string, and the result is null when the camera has no template for the kind.
        val buildedUrl = params.urlTemplate
                ?.replace("{size}", params.size ?: "")
                ?.replace("{timestamp}", params.timeStamp ?: "")
                ?.replace("{cdn_token}", params.cdnToken ?: "")

        // The utoken is sent as a cookie header, not as part of the URL.
        val cookie = String.format("utoken=%s", params.uToken)
        val headers = LazyHeaders.Builder()
                .addHeader("Cookie", cookie)
                .build()

        return GlideUrl(buildedUrl, headers)
    }

    private fun buildTemplateUrl(camera: CameraType, size: Size, timePoint: DateTime?, kind: Kind): HttpUrl {
        val urlTemplate = selectUrlTemplate(camera, kind)

        // Seconds since the epoch, keeping any fraction and never in exponent form: 1500000000500
        // ms becomes "1500000000.5". A null timePoint, or a failure while formatting, gives
        // "last".
        val timestamp = timePoint?.let {
            try {
                BigDecimal.valueOf((it.millis / 1000.0)).toPlainString()
            } catch (e: Exception) {
                "last"
            }
        } ?: "last"

        return HttpUrl.Builder().run {
            scheme("http")
            host(HOST)
            addQueryParameter(QUERY_KEY_CAMERA_ID, camera.uid)
            addQueryParameter(QUERY_KEY_SIZE, size.size)
            addQueryParameter(QUERY_KEY_TIME_STAMP, timestamp)
            addQueryParameter(QUERY_KEY_CDN_TOKEN, camera.cdnToken)
            addQueryParameter(QUERY_KEY_U_TOKEN, camera.utoken)
            addQueryParameter(QUERY_KEY_URL_TEMPLATE, urlTemplate)

            build()
        }
    }

    private fun selectUrlTemplate(camera: CameraType, kind: Kind): String? {
        // PRECISE and SMART have their own templates, while TIMELINE uses the plain urlTemplate;
        // the result is null when the camera has no screenshot data.
        return camera.screenshot?.let {
            return when (kind) {
                Kind.PRECISE -> it.preciseUrlTemplate
                Kind.SMART -> it.smartUrlTemplate
                Kind.TIMELINE -> it.urlTemplate
            }
        }
    }

    private fun parseParams(url: HttpUrl): ScreenShotParams {
        return ScreenShotParams(
                cameraUid = url.queryParameter(QUERY_KEY_CAMERA_ID),
                size = url.queryParameter(QUERY_KEY_SIZE),
                timeStamp = url.queryParameter(QUERY_KEY_TIME_STAMP),
                cdnToken = url.queryParameter(QUERY_KEY_CDN_TOKEN),
                uToken = url.queryParameter(QUERY_KEY_U_TOKEN),
                urlTemplate = url.queryParameter(QUERY_KEY_URL_TEMPLATE)
        )
    }

    /**
     * size is the text put in place of {size} in the template.
     */
    enum class Size(val size: String) {
        SMALL("small"),
        ORIGINAL("original"),
        MEDIUM("medium"),
        LARGE("large");

        companion object
    }

    enum class Kind {
        PRECISE,
        SMART,
        TIMELINE
    }

    data class ScreenShotParams(val cameraUid: String?,
                                val size: String?,
                                val timeStamp: String?,
                                val cdnToken: String?,
                                val uToken: String?,
                                val urlTemplate: String?)

    companion object {
        private const val HOST = "image-template.example"

        private const val QUERY_KEY_CAMERA_ID = "camera_id"
        private const val QUERY_KEY_SIZE = "size"
        private const val QUERY_KEY_TIME_STAMP = "timestamp"
        private const val QUERY_KEY_CDN_TOKEN = "cdn_token"
        private const val QUERY_KEY_U_TOKEN = "utoken"
        private const val QUERY_KEY_URL_TEMPLATE = "url_template"
    }
}
