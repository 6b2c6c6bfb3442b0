/*
 * Builds a mobile feedback request from the cached user profile and the device details, and passes
 * it to the FeedbackSender. The sender's Observable is returned unchanged.
 */
package unnamed

import android.os.Build
import io.reactivex.Observable
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.body.UserFeedbacksPostV2ParamsType
import java.util.Locale
import javax.inject.Inject

class FeedbackSubmitter @Inject constructor(
    private val deviceInfo: DeviceInfoProvider,
    private val profileCache: ProfileCache,
    private val remoteSource: FeedbackSender
) : ChannelUseCase {

    override fun sendFeedback(title: String, message: String): Observable<ResponseOkType> {
        // The exception is thrown at call time, before any Observable exists, so callers get it
        // directly and not through onError.
        val profile = profileCache.getCachedProfile() ?: throw Throwable("There is no profile in cache!")
        // Null or blank names are both replaced with "Unknown".
        val firstName = profile.firstName?.takeIf { !it.isBlank() } ?: "Unknown"
        val lastName = profile.lastName?.takeIf { !it.isBlank() } ?: "Unknown"
        val source = UserFeedbacksPostV2ParamsType.SourceEnum.MOBILE
        val os = "android %s".format(Build.CPU_ABI)
        val osVersion = "Android %s".format(Build.VERSION.RELEASE)
        // Despite its name, this holds the profile phone number, with a fixed literal used when
        // the phone is null.
        val currDate = profile.phone ?: "+70000000000"
        // For example, a 1080 by 1920 screen gives "1080x1920".
        val deviceShape = String.format(
            Locale.getDefault(),
            "%dx%d",
            deviceInfo.screenSize.width,
            deviceInfo.screenSize.height
        )
        // The arguments are positional, so their order must match the constructor of
        // UserFeedbacksPostV2ParamsType.
        val feedbackBody = UserFeedbacksPostV2ParamsType(
            source, os, osVersion, firstName, lastName,
            title, message,
            currDate,
            deviceShape,
            null, null, null, null
        )
        return remoteSource.sendFeedback(feedbackBody)
    }
}
