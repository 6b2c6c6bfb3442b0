/*
 * Serializable body for registering a push token, holding its environment, app id, platform,
 * device id and token. Its two enums tie each constant to a lowercase wire string. Each enum's
 * from() turns a string back into a constant.
 */
package io.swagger.server.network.models.body

import java.io.Serializable

data class PushTokenRegistrationParamsType(
        var environment: EnvironmentEnum? = null,
        var appid: String? = null,
        var platform: PlatformEnum? = null,
        var deviceId: String? = null,
        var token: String? = null
) : Serializable {

    enum class EnvironmentEnum(val value: String) {
        PRODUCTION("production"),
        STAGING("staging"),
        DEVELOPMENT("development");

        companion object {
            /**
             * Scans the constants in order and returns the one whose value equals search exactly.
             * A null, unknown or differently cased string gives null, so "staging" gives STAGING
             * but "Staging" gives null.
             */
            fun from(search: String?) : EnvironmentEnum? {
                for (ee in values())
                {
                    if (ee.value == search) {
                        return ee
                    }
                }
                return null
            }
        }
    }

    enum class PlatformEnum(val value: String) {
        ANDROID("android"),
        IOS("ios");

        companion object {
            fun from(search: String?) : PlatformEnum? {
                // Matching is exact, so "ios" gives IOS, while "iOS" or null gives null.
                for(pe in values()) {
                    if (pe.value == search) {
                        return pe
                    }
                }
                return null
            }
        }
    }
}
