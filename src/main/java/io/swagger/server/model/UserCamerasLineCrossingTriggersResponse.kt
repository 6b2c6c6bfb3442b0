/*
 * Declares only a nested DirectionEnum with the same three wire values as the one in
 * UserCamerasLineCrossingTriggersPut, but as a distinct type without fromValue, so the two enums
 * are not interchangeable.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserCamerasLineCrossingTriggersResponse : Serializable {
    enum class DirectionEnum(val value: String) {
        @SerializedName("LEFT_TO_RIGHT") LEFT_TO_RIGHT("LEFT_TO_RIGHT"),
        @SerializedName("RIGHT_TO_LEFT") RIGHT_TO_LEFT("RIGHT_TO_LEFT"),
        @SerializedName("ANY") ANY("ANY");

        override fun toString() = value
    }
}
