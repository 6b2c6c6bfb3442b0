/*
 * Holds three independent on/off switches. Each uses its own enum type with identical constants,
 * so a PushesEnum value cannot be assigned to the microphone property.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RuleSwitcher(
    @SerializedName("pushes")
    var pushes: PushesEnum? = null,
    @SerializedName("microphone")
    var microphone: MicrophoneEnum? = null,
    @SerializedName("transmission")
    var transmission: TransmissionEnum? = null
) : Serializable {
    /**
     * Wire values are the lowercase strings on and off; any other string deserializes to null
     * under Gson.
     */
    enum class PushesEnum(val value: String) {
        @SerializedName("on") ON("on"),
        @SerializedName("off") OFF("off");

        override fun toString() = value

        /**
         * fromValue("on") returns ON, while "ON", "true" or null return null, so callers must
         * handle a missing match.
         */
        companion object {
            @JvmStatic
            fun fromValue(value: String?) = values().firstOrNull { it.value == value }
        }
    }

    /**
     * Same two constants as PushesEnum, but a distinct type.
     */
    enum class MicrophoneEnum(val value: String) {
        @SerializedName("on") ON("on"),
        @SerializedName("off") OFF("off");

        override fun toString() = value

        /**
         * Exact, case-sensitive lookup; no match returns null.
         */
        companion object {
            @JvmStatic
            fun fromValue(value: String?) = values().firstOrNull { it.value == value }
        }
    }

    /**
     * Also a distinct type; to convert between switches, go through the strings, e.g.
     * TransmissionEnum.fromValue(pushes.value).
     */
    enum class TransmissionEnum(val value: String) {
        @SerializedName("on") ON("on"),
        @SerializedName("off") OFF("off");

        override fun toString() = value

        /**
         * Returns null for null or unknown input.
         */
        companion object {
            @JvmStatic
            fun fromValue(value: String?) = values().firstOrNull { it.value == value }
        }
    }
}
