/*
 * Builds the body for UserApi.userFeedbacksPostV2 from this serializable feedback type. The source
 * crosses over by its string value. All other fields are passed to the model constructor in that
 * constructor's order, which differs from the order declared here.
 */
package io.swagger.server.network.models.body

import io.swagger.server.model.UserFeedbacksPostV2Params
import io.swagger.server.model.UserFeedbacksPostV2ParamsFiles
import java.io.Serializable

/**
 * A feedback message. platform is the device's CPU ABI line, os the Android version line.
 */
data class UserFeedbacksPostV2ParamsType(
    val source: SourceEnum? = null,
    val platform: String? = null,
    val os: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val topicText: String? = null,
    val body: String? = null,
    val phone: String? = null,
    val resolution: String? = null,
    val hasFlash: Boolean? = null,
    val flashVersion: String? = null,
    val cameraUids: List<String>? = null,
    val files: List<UserFeedbacksPostV2ParamsFiles>? = null
) : Serializable {

    /**
     * These are the wire strings for the feedback source. Only value is used by the conversion
     * below.
     */
    enum class SourceEnum(val value: String) {
        MOBILE("mobile"),
        WEB("web")
    }
}

/**
 * The model order puts hasFlash, flashVersion and resolution right after os, and the names come
 * before topicText and body. Most of these are Strings, so a wrong position compiles silently.
 */
fun UserFeedbacksPostV2ParamsType.toUserFeedbacksPostV2Params() = UserFeedbacksPostV2Params(
    UserFeedbacksPostV2Params.SourceEnum.from(source?.value),
    platform, os, hasFlash, flashVersion, resolution, firstName, lastName, phone, topicText, body, cameraUids, files
)
