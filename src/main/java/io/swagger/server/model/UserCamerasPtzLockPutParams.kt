/*
 * Carries a single nullable lock_action chosen from the nested LockActionEnum.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCamerasPtzLockPutParams(
    @SerializedName("lock_action")
    var lockAction: LockActionEnum? = null
) : Serializable {
    /**
     * Three wire values; fromValue("unlock_rewind") returns UNLOCK_REWIND, while unknown or null
     * text returns null, as Gson does for an unknown JSON string.
     */
    enum class LockActionEnum(val value: String) {
        @SerializedName("lock") LOCK("lock"),
        @SerializedName("unlock") UNLOCK("unlock"),
        @SerializedName("unlock_rewind") UNLOCK_REWIND("unlock_rewind");

        override fun toString() = value

        companion object {
            @JvmStatic
            fun fromValue(value: String?) = values().firstOrNull { it.value == value }
        }
    }
}
