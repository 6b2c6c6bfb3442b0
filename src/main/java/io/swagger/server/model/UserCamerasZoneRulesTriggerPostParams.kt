/*
 * Request body carrying one event value from the nested EventEnum.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCamerasZoneRulesTriggerPostParams(
    @SerializedName("event")
    var event: EventEnum? = null
) : Serializable {
    /**
     * Two wire values, enter and leave; fromValue is case-sensitive, so "Enter" yields null, as
     * does a null argument.
     */
    enum class EventEnum(val value: String) {
        @SerializedName("enter") ENTER("enter"),
        @SerializedName("leave") LEAVE("leave");

        override fun toString() = value

        companion object {
            @JvmStatic
            fun fromValue(value: String?) = values().firstOrNull { it.value == value }
        }
    }
}
