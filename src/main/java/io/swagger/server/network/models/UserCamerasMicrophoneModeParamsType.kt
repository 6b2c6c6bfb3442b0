/*
 * Microphone settings for a camera, whose mode maps to and from its wire string.
 */
package io.swagger.server.network.models

data class UserCamerasMicrophoneModeParamsType(
    val enabled: Boolean?,
    val mode: ModeEnum?,
    val stream: Int?,
    val volume: Int?,
    val noiseReduction: Boolean?,
    val input: Int?
) {
    enum class ModeEnum(val value: String) {
        ALWAYS_ON("always_on"),
        ALWAYS_OFF("always_off"),
        SCHEDULE("schedule");

        companion object {
            /**
             * Case-sensitive linear lookup by wire value: "schedule" gives SCHEDULE, while
             * "Schedule", an unknown string or null all give null.
             */
            fun from(search: String?): UserCamerasMicrophoneModeParamsType.ModeEnum? {
                ModeEnum.values().forEach {
                    if (it.value == search)
                        return it
                }
                return null
            }
        }
    }
}
