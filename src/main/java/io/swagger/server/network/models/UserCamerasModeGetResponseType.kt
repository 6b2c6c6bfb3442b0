/*
 * Network response for a camera's mode, pairing a status string with an optional mode enum whose
 * entries each carry their wire string.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserCamerasModeGetResponseType(
        val status: String? = null,
        // Mode of camera
        val mode: ModeEnum? = null
) : Serializable {
    enum class ModeEnum(val value: String) {
        ALWAYS_ON("always_on"),

        ALWAYS_OFF("always_off"),

        SCHEDULE("schedule");

        companion object {
            fun from(search: String?): ModeEnum? {
                // The match is exact, so a null or any other string gives null.
                return values().find { it.value == search }
            }
        }
    }

}
