/*
 * Parcelable request body for a notification to one user. Platform and type come from two nested
 * enums, each constant holding a lowercase string value. Every field is mutable, and userId
 * defaults to 0.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreateNotificationType(
    var appVersion: String? = null,
    var body: String? = null,
    var platform: PlatformEnum? = null,
    var title: String? = null,
    var type: TypeEnum? = null,
    var userId: Int = 0
) : Parcelable {
    /**
     * Values: ios,android
     */
    enum class PlatformEnum(val value: String) {
        IOS("ios"),
        ANDROID("android");

        companion object
    }
    /**
     * Values: regular,important,blocking_tech_issue,blocking_update
     */
    enum class TypeEnum(val value: String) {
        /**
         * The value strings use underscores, for example blocking_tech_issue for
         * BLOCKING_TECH_ISSUE.
         */
        REGULAR("regular"),
        IMPORTANT("important"),
        BLOCKING_TECH_ISSUE("blocking_tech_issue"),
        BLOCKING_UPDATE("blocking_update");

        companion object
    }
}
