package io.swagger.server.network.models.body

import java.io.Serializable

/**
 * Smart PTZ lock params
 */
data class UserCamerasPtzLockPutParamsType (
    /* Lock or unlock movements by PTZ. Use 'unlock_rewind' to rewind after unlocking   */
    var lockAction: LockActionEnum? = null
) : Serializable {
    /**
     * Lock or unlock movements by PTZ. Use 'unlock_rewind' to rewind after unlocking
     */
    enum class LockActionEnum(val value: String) {
        /**
         * These strings are what the converter hands to the model enum, so changing one changes
         * what that action maps to.
         */
        LOCK("lock"),
        UNLOCK("unlock"),
        UNLOCK_REWIND("unlock_rewind");
        companion object {
            /**
             * Exact, case-sensitive match on the value string; null or unknown text such as "Lock"
             * gives null.
             */
            fun from(search: String?) : LockActionEnum? =
                values().find { it.value == search }
        }
    }
}
